package veldaren.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;

/**
 * A {@link BorderLayout} for a leading and a trailing component side by side. With fill width on
 * and no center component, the leading component also takes the width between the two.
 */
public class SideBySideLayout extends BorderLayout
{
    private boolean m_fillWidth;

    public void setFillWidth(boolean fillWidth)
    {
        m_fillWidth = fillWidth;
    }

    @Override
    public void layoutContainer(Container target)
    {
        super.layoutContainer(target);
        synchronized (target.getTreeLock())
        {
            if (!m_fillWidth || visible(getLayoutComponent(target, CENTER)) != null)
                return;
            Component leading = visible(getLayoutComponent(LINE_START));
            if (leading == null)
                return;
            Component trailing = visible(getLayoutComponent(LINE_END));
            Insets insets = target.getInsets();
            if (target.getComponentOrientation().isLeftToRight())
            {
                int end = trailing != null ? trailing.getX() - getHgap() : target.getWidth() - insets.right;
                leading.setSize(Math.max(0, end - leading.getX()), leading.getHeight());
            }
            else
            {
                int start = trailing != null ? trailing.getX() + trailing.getWidth() + getHgap() : insets.left;
                int end = leading.getX() + leading.getWidth();
                leading.setBounds(start, leading.getY(), Math.max(0, end - start), leading.getHeight());
            }
        }
    }

    private static Component visible(Component comp)
    {
        return comp != null && comp.isVisible() ? comp : null;
    }
}
