package veldaren.plaf.blade;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * The button of one tab of a tab strip. A click on it tells the strip.
 */
public class TabStripButton extends BladeTabItem
{
    private final TabStrip m_strip;
    private final int m_index;
    private final MouseListener m_clickListener = new MouseAdapter()
    {
        @Override
        public void mouseClicked(MouseEvent e)
        {
            m_strip.onTabClicked(e, m_index);
        }
    };

    public TabStripButton(TabStrip strip, TabLabelView pane, int index)
    {
        super(pane);
        m_strip = strip;
        m_index = index;
        addMouseListener(m_clickListener);
        pane.addMouseListener(m_clickListener);
    }

    public TabStrip getStrip()
    {
        return m_strip;
    }

    /**
     * Whether the button's tab is the selected tab of the strip.
     */
    public boolean isSelectedTab()
    {
        return m_strip.isSelectedTab(m_index);
    }

    /**
     * Releases the button: it no longer tells the strip of clicks.
     */
    public void destroy()
    {
        removeMouseListener(m_clickListener);
        getHeader().removeMouseListener(m_clickListener);
    }
}
