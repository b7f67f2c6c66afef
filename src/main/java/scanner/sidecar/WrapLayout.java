package scanner.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out the children of a container in rows, left to right, starting a new row when the next
 * child would pass the maximum width.
 */
public class WrapLayout implements LayoutManager {
    private final int m_hgap;

    private final int m_maxWidth;

    private final int m_vgap;

    public WrapLayout(int hgap, int maxWidth, int vgap) {
        m_hgap = hgap;
        m_maxWidth = maxWidth;
        m_vgap = vgap;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    private int rowWidth(Container parent) {
        Insets insets = parent.getInsets();
        int width = parent.getWidth() > 0 ? parent.getWidth() : m_maxWidth;
        return Math.max(1, Math.min(width, m_maxWidth) - insets.left - insets.right);
    }

    /**
     * Places the children, or only measures when place is false, and gives the size taken.
     */
    private Dimension layout(Container parent, boolean place) {
        Insets insets = parent.getInsets();
        int max = rowWidth(parent);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int width = 0;
        for (Component c : parent.getComponents()) {
            if (!c.isVisible()) {
                continue;
            }
            Dimension d = c.getPreferredSize();
            if (x > 0 && x + d.width > max) {
                y += rowHeight + m_vgap;
                x = 0;
                rowHeight = 0;
            }
            if (place) {
                c.setBounds(insets.left + x, insets.top + y, d.width, d.height);
            }
            x += d.width + m_hgap;
            width = Math.max(width, x - m_hgap);
            rowHeight = Math.max(rowHeight, d.height);
        }
        return new Dimension(width + insets.left + insets.right, y + rowHeight + insets.top + insets.bottom);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return layout(parent, false);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return layout(parent, false);
    }

    @Override
    public void layoutContainer(Container parent) {
        layout(parent, true);
    }
}
