package veldaren.contract;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import feature.font.FontAdapter;

/**
 * A panel of a fixed width that holds a combo box.
 */
public class ComboBoxPanel extends JPanel implements ComboBoxContainer
{
    private final JComboBox<?> m_comboBox;
    private final int m_width;

    public ComboBoxPanel(JComboBox<?> comboBox, int width)
    {
        super(new BorderLayout());
        setOpaque(false);
        m_comboBox = comboBox;
        m_width = width;
        add(comboBox, BorderLayout.CENTER);
    }

    @Override
    public JComboBox<?> getComboBox()
    {
        return m_comboBox;
    }

    @Override
    public Dimension getPreferredSize()
    {
        return new Dimension(m_width, super.getPreferredSize().height);
    }

    public void applyFont(FontAdapter adapter)
    {
        m_comboBox.setFont(adapter.getFont());
        revalidate();
    }
}
