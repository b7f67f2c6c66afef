package veldaren.contract;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The panel of a window's contract selection: its editor.
 */
public class ContractPanel extends JPanel
{
    public ContractPanel(ContractSelection selection)
    {
        super(new BorderLayout());
        setOpaque(false);
        if (selection.getEditor() instanceof Component)
            add((Component) selection.getEditor(), BorderLayout.CENTER);
    }
}
