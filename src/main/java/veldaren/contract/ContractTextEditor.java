package veldaren.contract;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;

/**
 * The editor of a contract combo box: a field in which a symbol is typed. The item is the one
 * picked last, while the input text is what is typed now.
 */
public class ContractTextEditor implements ComboBoxEditor
{
    private final JTextField m_field = new JTextField();
    private Object m_item;

    @Override
    public Component getEditorComponent()
    {
        return m_field;
    }

    @Override
    public void setItem(Object item)
    {
        m_item = item;
        m_field.setText(item == null ? "" : item.toString());
    }

    @Override
    public Object getItem()
    {
        return m_item;
    }

    public String getInputText()
    {
        return m_field.getText().trim();
    }

    @Override
    public void selectAll()
    {
        m_field.selectAll();
    }

    @Override
    public void addActionListener(ActionListener l)
    {
        m_field.addActionListener(l);
    }

    @Override
    public void removeActionListener(ActionListener l)
    {
        m_field.removeActionListener(l);
    }
}
