package veldaren.contract;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jclient.MarketDataContract;

/**
 * The panel that shows a contract editor, inline in an order entry or on its own.
 */
public class ContractEditorPanel extends JPanel
{
    private final ContractEditor m_editor;

    public ContractEditorPanel(ContractEditor editor, boolean inline)
    {
        super(new BorderLayout());
        m_editor = editor;
        setOpaque(!inline);
        add(editor, BorderLayout.CENTER);
    }

    /**
     * Shows the contract in the editor.
     */
    public void setContract(MarketDataContract contract)
    {
        if (contract != null)
            m_editor.setContract(contract);
    }

    /**
     * Releases the panel: the editor is taken out of it.
     */
    public void dispose()
    {
        remove(m_editor);
    }
}
