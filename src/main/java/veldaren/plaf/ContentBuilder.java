package veldaren.plaf;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Builds a column of rows in a panel, from top to bottom.
 */
public class ContentBuilder
{
    private final JPanel m_content = new JPanel();

    public ContentBuilder()
    {
        m_content.setLayout(new BoxLayout(m_content, BoxLayout.Y_AXIS));
    }

    public JPanel getContent()
    {
        return m_content;
    }

    public void append(Component row)
    {
        if (row instanceof javax.swing.JComponent)
            ((javax.swing.JComponent) row).setAlignmentX(Component.LEFT_ALIGNMENT);
        m_content.add(row);
        m_content.revalidate();
    }

    public void clear()
    {
        m_content.removeAll();
        m_content.revalidate();
        m_content.repaint();
    }
}
