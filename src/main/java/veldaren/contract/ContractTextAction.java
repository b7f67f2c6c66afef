package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hears Enter in a contract editor and hands on the text typed.
 */
public abstract class ContractTextAction implements ActionListener
{
    private final ContractEditor m_editor;

    protected ContractTextAction(ContractEditor editor)
    {
        m_editor = editor;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Object item = m_editor.getEditor().getItem();
        String text = item == null ? "" : item.toString().trim();
        if (!text.isEmpty())
            onText(text);
    }

    protected abstract void onText(String text);
}
