package feature.configure.data_holders.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays three components out side by side: the middle one at its preferred width, the outer two
 * sharing the rest equally, all at the full height.
 */
class ColumnLayout implements LayoutManager {

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        int width = 0;
        int height = 0;
        for (Component c : parent.getComponents()) {
            Dimension d = c.getPreferredSize();
            width += d.width;
            height = Math.max(height, d.height);
        }
        Insets in = parent.getInsets();
        return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public void layoutContainer(Container parent) {
        Component[] parts = parent.getComponents();
        if (parts.length == 0) {
            return;
        }
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int height = parent.getHeight() - in.top - in.bottom;
        int middle = parts.length > 2 ? parts[1].getPreferredSize().width : 0;
        int outer = parts.length > 1 ? (width - middle) / 2 : width;
        int x = in.left;
        for (int i = 0; i < parts.length; i++) {
            int w = (parts.length > 2 && i == 1) ? middle : outer;
            parts[i].setBounds(x, in.top, w, height);
            x += w;
        }
    }
}
