package veldaren.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays labels out like the words of a text: from left to right, starting a new line where the
 * next one would pass the given width. Lines are the label height times the ratio apart.
 */
class ColoredLabelLayout implements LayoutManager
{
    private static final int WORD_GAP = 4;

    private final double m_ratio;
    private final int m_width;

    ColoredLabelLayout(double ratio, int width)
    {
        m_ratio = ratio;
        m_width = width;
    }

    @Override
    public void addLayoutComponent(String name, Component comp)
    {
    }

    @Override
    public void removeLayoutComponent(Component comp)
    {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent)
    {
        return place(parent, false);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent)
    {
        return place(parent, false);
    }

    @Override
    public void layoutContainer(Container parent)
    {
        place(parent, true);
    }

    private Dimension place(Container parent, boolean apply)
    {
        synchronized (parent.getTreeLock())
        {
            Insets in = parent.getInsets();
            int x = 0;
            int y = 0;
            int widest = 0;
            int lineHeight = 0;
            for (Component c : parent.getComponents())
            {
                if (!c.isVisible())
                    continue;
                Dimension d = c.getPreferredSize();
                if (x > 0 && x + WORD_GAP + d.width > m_width)
                {
                    y += (int) Math.round(lineHeight * m_ratio);
                    x = 0;
                    lineHeight = 0;
                }
                if (x > 0)
                    x += WORD_GAP;
                if (apply)
                    c.setBounds(in.left + x, in.top + y, d.width, d.height);
                x += d.width;
                widest = Math.max(widest, x);
                lineHeight = Math.max(lineHeight, d.height);
            }
            return new Dimension(widest + in.left + in.right, y + lineHeight + in.top + in.bottom);
        }
    }
}
