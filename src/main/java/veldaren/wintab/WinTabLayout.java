package veldaren.wintab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * A {@link BorderLayout} whose edge components keep their preferred size unless told to fill. The
 * north and south components fill the width when fill width is on, the west and east components
 * fill the height when fill height is on, and the center component fills what is left unless it
 * is centered. Centering places a component that does not fill in the middle of its area.
 */
public class WinTabLayout extends BorderLayout
{
    private boolean m_fillWidth;
    private boolean m_fillHeight;
    private boolean m_fillCenter = true;
    private boolean m_centerHorizontally;
    private boolean m_centerVertically;
    private int m_leftWidth;

    public void setFillWidth(boolean fillWidth)
    {
        m_fillWidth = fillWidth;
    }

    public void setFillHeight(boolean fillHeight)
    {
        m_fillHeight = fillHeight;
    }

    public void setFillCenter(boolean fillCenter)
    {
        m_fillCenter = fillCenter;
    }

    public void setCenterHorizontally(boolean center)
    {
        m_centerHorizontally = center;
    }

    public void setCenterVertically(boolean center)
    {
        m_centerVertically = center;
    }

    /**
     * Sets the width of the west component; 0 gives it its preferred width.
     */
    public void setLeftWidth(int width)
    {
        m_leftWidth = width;
    }

    @Override
    public Dimension preferredLayoutSize(Container target)
    {
        Dimension size = super.preferredLayoutSize(target);
        Component west = visible(getLayoutComponent(target, WEST));
        if (west != null && m_leftWidth > 0)
            size.width += m_leftWidth - west.getPreferredSize().width;
        return size;
    }

    @Override
    public void layoutContainer(Container target)
    {
        synchronized (target.getTreeLock())
        {
            Insets insets = target.getInsets();
            int top = insets.top;
            int bottom = target.getHeight() - insets.bottom;
            int left = insets.left;
            int right = target.getWidth() - insets.right;

            Component north = visible(getLayoutComponent(target, NORTH));
            if (north != null)
            {
                int h = Math.min(north.getPreferredSize().height, bottom - top);
                place(north, left, top, right - left, h, m_fillWidth, true);
                top += h + getVgap();
            }
            Component south = visible(getLayoutComponent(target, SOUTH));
            if (south != null)
            {
                int h = Math.min(south.getPreferredSize().height, bottom - top);
                place(south, left, bottom - h, right - left, h, m_fillWidth, true);
                bottom -= h + getVgap();
            }
            Component west = visible(getLayoutComponent(target, WEST));
            if (west != null)
            {
                int w = m_leftWidth > 0 ? m_leftWidth : west.getPreferredSize().width;
                w = Math.min(w, right - left);
                place(west, left, top, w, bottom - top, true, m_fillHeight);
                left += w + getHgap();
            }
            Component east = visible(getLayoutComponent(target, EAST));
            if (east != null)
            {
                int w = Math.min(east.getPreferredSize().width, right - left);
                place(east, right - w, top, w, bottom - top, true, m_fillHeight);
                right -= w + getHgap();
            }
            Component center = visible(getLayoutComponent(target, CENTER));
            if (center != null)
                place(center, left, top, right - left, bottom - top,
                        m_fillCenter && !m_centerHorizontally, m_fillCenter && !m_centerVertically);
        }
    }

    private void place(Component comp, int x, int y, int width, int height, boolean fillWidth,
            boolean fillHeight)
    {
        Dimension pref = comp.getPreferredSize();
        int w = fillWidth ? width : Math.min(width, pref.width);
        int h = fillHeight ? height : Math.min(height, pref.height);
        if (m_centerHorizontally)
            x += (width - w) / 2;
        if (m_centerVertically)
            y += (height - h) / 2;
        comp.setBounds(x, y, Math.max(0, w), Math.max(0, h));
    }

    private static Component visible(Component comp)
    {
        return comp != null && comp.isVisible() ? comp : null;
    }
}
