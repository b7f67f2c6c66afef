package veldaren.contract;

import java.awt.BorderLayout;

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
        add(selection.getEditor(), BorderLayout.CENTER);
    }
}
