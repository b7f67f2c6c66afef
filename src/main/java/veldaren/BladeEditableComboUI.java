package veldaren;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicComboBoxUI;

import feature.font.FontAdapter;

/**
 * The UI of an editable blade combo box: the editor fills the whole combo box, which takes the
 * size that it is given and the fonts of its font adapter.
 */
public class BladeEditableComboUI extends BasicComboBoxUI
{
    private Dimension m_size;

    @Override
    protected void installComponents()
    {
        // The editor holds its own popup button, so the arrow button is not added.
        if (comboBox.isEditable())
            addEditor();
        comboBox.add(currentValuePane);
    }

    @Override
    protected void configureEditor()
    {
        super.configureEditor();
        comboBox.setBorder(null);
    }

    public void setFontAdapter(FontAdapter adapter)
    {
        comboBox.setFont(adapter.getFont());
        comboBox.revalidate();
    }

    /**
     * Gives the combo box the size; a null size lets it size itself again.
     */
    public void updateSize(AbstractBladeComboBox<?> combo, Dimension size)
    {
        m_size = size == null ? null : new Dimension(size);
        combo.revalidate();
        combo.repaint();
    }

    @Override
    public Dimension getPreferredSize(JComponent c)
    {
        return m_size != null ? new Dimension(m_size) : super.getPreferredSize(c);
    }

    @Override
    public Dimension getMinimumSize(JComponent c)
    {
        return m_size != null ? new Dimension(m_size) : super.getMinimumSize(c);
    }
}
