package veldaren;

import java.awt.Component;

import javax.swing.JComboBox;

/**
 * Gives the parts of a combo box, its editor and its popup list, the font and colors of the
 * combo box itself.
 */
public class ComboStyler
{
    private final JComboBox<?> m_comboBox;

    public ComboStyler(JComboBox<?> comboBox)
    {
        m_comboBox = comboBox;
    }

    public void applyStyle()
    {
        Component editor = m_comboBox.getEditor() == null ? null : m_comboBox.getEditor().getEditorComponent();
        if (editor != null) {
            editor.setFont(m_comboBox.getFont());
            editor.setForeground(m_comboBox.getForeground());
            editor.setBackground(m_comboBox.getBackground());
        }
        Object popup = m_comboBox.getUI().getAccessibleChild(m_comboBox, 0);
        if (popup instanceof javax.swing.plaf.basic.ComboPopup) {
            javax.swing.JList<?> list = ((javax.swing.plaf.basic.ComboPopup) popup).getList();
            list.setFont(m_comboBox.getFont());
            list.setForeground(m_comboBox.getForeground());
            list.setBackground(m_comboBox.getBackground());
        }
        m_comboBox.revalidate();
        m_comboBox.repaint();
    }
}
