package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * An input field with its label, which is named by a language key.
 */
public class LabeledField extends JPanel
{
    private final String m_labelKey;

    public LabeledField(String labelKey, Component field)
    {
        super(new BorderLayout(4, 0));
        m_labelKey = labelKey;
        setOpaque(false);
        add(new JLabel(Language.get(labelKey)), BorderLayout.WEST);
        add(field, BorderLayout.CENTER);
    }

    public String getLabelKey()
    {
        return m_labelKey;
    }
}
