package veldaren.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BoxLayout;

/**
 * Lays components out one after another along an axis, each at its preferred length. The space
 * left over goes to the components added with a growing {@link AxisConstraints}. Across the axis
 * the components fill the container, or keep their preferred size, centered, when stretching is
 * off.
 */
public class AxisLayout implements LayoutManager2
{
    private final boolean m_horizontal;
    private final int m_gap;
    private final Set<Component> m_growing = new HashSet<Component>();
    private boolean m_stretch = true;

    /**
     * @param axis one of the axes of {@link BoxLayout}
     */
    public AxisLayout(int axis)
    {
        this(axis, 0);
    }

    public AxisLayout(int axis, int gap)
    {
        m_horizontal = axis == BoxLayout.X_AXIS || axis == BoxLayout.LINE_AXIS;
        m_gap = gap;
    }

    /**
     * Sets whether the components fill the container across the axis.
     */
    public void setStretch(boolean stretch)
    {
        m_stretch = stretch;
    }

    protected int getGap(Container parent)
    {
        return m_gap;
    }

    @Override
    public void addLayoutComponent(Component comp, Object constraints)
    {
        if (constraints instanceof AxisConstraints && ((AxisConstraints) constraints).isGrowing())
            m_growing.add(comp);
        else
            m_growing.remove(comp);
    }

    @Override
    public void addLayoutComponent(String name, Component comp)
    {
    }

    @Override
    public void removeLayoutComponent(Component comp)
    {
        m_growing.remove(comp);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent)
    {
        return layoutSize(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent)
    {
        return layoutSize(parent, false);
    }

    @Override
    public Dimension maximumLayoutSize(Container target)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target)
    {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target)
    {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target)
    {
    }

    private int along(Dimension d)
    {
        return m_horizontal ? d.width : d.height;
    }

    private int across(Dimension d)
    {
        return m_horizontal ? d.height : d.width;
    }

    private Dimension layoutSize(Container parent, boolean preferred)
    {
        synchronized (parent.getTreeLock())
        {
            int length = 0;
            int thickness = 0;
            int count = 0;
            for (Component comp : parent.getComponents())
            {
                if (!comp.isVisible())
                    continue;
                Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
                length += along(d);
                thickness = Math.max(thickness, across(d));
                count++;
            }
            length += getGap(parent) * Math.max(0, count - 1);
            Insets in = parent.getInsets();
            return m_horizontal
                    ? new Dimension(length + in.left + in.right, thickness + in.top + in.bottom)
                    : new Dimension(thickness + in.left + in.right, length + in.top + in.bottom);
        }
    }

    /**
     * Returns where the row of components starts, given the length that it leaves free.
     */
    protected int start(int free)
    {
        return 0;
    }

    @Override
    public void layoutContainer(Container parent)
    {
        synchronized (parent.getTreeLock())
        {
            Insets in = parent.getInsets();
            int length = m_horizontal ? parent.getWidth() - in.left - in.right
                    : parent.getHeight() - in.top - in.bottom;
            int thickness = m_horizontal ? parent.getHeight() - in.top - in.bottom
                    : parent.getWidth() - in.left - in.right;
            int gap = getGap(parent);
            int used = 0;
            int growing = 0;
            int count = 0;
            for (Component comp : parent.getComponents())
            {
                if (!comp.isVisible())
                    continue;
                used += along(comp.getPreferredSize());
                if (m_growing.contains(comp))
                    growing++;
                count++;
            }
            used += gap * Math.max(0, count - 1);
            int extra = length - used;
            int at = growing > 0 ? 0 : start(Math.max(0, extra));
            for (Component comp : parent.getComponents())
            {
                if (!comp.isVisible())
                    continue;
                Dimension pref = comp.getPreferredSize();
                int size = along(pref);
                if (growing > 0 && m_growing.contains(comp))
                {
                    // The growing components share the space left over, or give up what is
                    // missing.
                    int share = extra / growing;
                    size = Math.max(0, size + share);
                    extra -= share;
                    growing--;
                }
                int cross = m_stretch ? thickness : Math.min(thickness, across(pref));
                int offset = (thickness - cross) / 2;
                if (m_horizontal)
                    comp.setBounds(in.left + at, in.top + offset, size, cross);
                else
                    comp.setBounds(in.left + offset, in.top + at, cross, size);
                at += size + gap;
            }
        }
    }
}
