package veldaren.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * A base for layouts that only place the components. Components need no registration, and the
 * preferred and minimum sizes are those of the largest component, plus the insets.
 */
public abstract class LayoutAdapter implements LayoutManager2
{
    @Override
    public void addLayoutComponent(Component comp, Object constraints)
    {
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
        return size(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent)
    {
        return size(parent, false);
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

    private static Dimension size(Container parent, boolean preferred)
    {
        synchronized (parent.getTreeLock())
        {
            Dimension size = new Dimension();
            for (Component comp : parent.getComponents())
            {
                if (!comp.isVisible())
                    continue;
                Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
                size.width = Math.max(size.width, d.width);
                size.height = Math.max(size.height, d.height);
            }
            Insets in = parent.getInsets();
            size.width += in.left + in.right;
            size.height += in.top + in.bottom;
            return size;
        }
    }
}
