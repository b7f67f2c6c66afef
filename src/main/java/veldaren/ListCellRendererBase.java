package veldaren;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * The base of the list renderers: it remembers whether the row that it renders is highlighted,
 * that is selected under the mouse.
 */
public class ListCellRendererBase extends DefaultListCellRenderer
{
    private boolean m_highlighted;

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        m_highlighted = isSelected;
        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }

    protected boolean isHighlighted()
    {
        return m_highlighted;
    }
}
