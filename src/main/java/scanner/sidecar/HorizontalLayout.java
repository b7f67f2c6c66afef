package scanner.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out the children of a container from left to right at their preferred widths, each at the
 * full height, with a gap between them.
 */
public class HorizontalLayout implements LayoutManager {
    private final int m_gap;

    public HorizontalLayout(int gap) {
        m_gap = gap;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int width = 0;
        int height = 0;
        int count = 0;
        for (Component c : parent.getComponents()) {
            if (c.isVisible()) {
                Dimension d = c.getPreferredSize();
                width += d.width;
                height = Math.max(height, d.height);
                count++;
            }
        }
        width += Math.max(0, count - 1) * m_gap;
        return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int height = parent.getHeight() - insets.top - insets.bottom;
        int x = insets.left;
        for (Component c : parent.getComponents()) {
            if (c.isVisible()) {
                int w = c.getPreferredSize().width;
                c.setBounds(x, insets.top, w, height);
                x += w + m_gap;
            }
        }
    }
}
