package veldaren;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text field in a panel of its own, so that borders and decorations can sit around it.
 */
public class EditField extends JPanel
{
    private final JTextField m_field = new JTextField();

    public EditField()
    {
        super(new BorderLayout());
        setOpaque(false);
        m_field.setBorder(null);
        add(m_field, BorderLayout.CENTER);
    }

    public JTextField getInnerComponent()
    {
        return m_field;
    }

    public String getText()
    {
        return m_field.getText();
    }

    public void setText(String text)
    {
        m_field.setText(text);
    }

    public void addActionListener(ActionListener listener)
    {
        m_field.addActionListener(listener);
    }

    public void removeActionListener(ActionListener listener)
    {
        m_field.removeActionListener(listener);
    }

    @Override
    public void setFont(Font font)
    {
        super.setFont(font);
        if (m_field != null)
            m_field.setFont(font);
    }

    @Override
    public void requestFocus()
    {
        m_field.requestFocus();
    }
}
