package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

/**
 * Hears the text entered in the editor of a contract combo box.
 */
public abstract class ContractTextListener implements ActionListener
{
    private final ComboBoxContainer m_container;

    protected ContractTextListener(ComboBoxContainer container)
    {
        m_container = container;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        ComboBoxEditor editor = m_container.getComboBox().getEditor();
        String text = editor instanceof ContractTextEditor ? ((ContractTextEditor) editor).getInputText()
            : String.valueOf(editor.getItem()).trim();
        if (!text.isEmpty())
            valueChanged(text);
    }

    protected abstract void valueChanged(String text);
}
