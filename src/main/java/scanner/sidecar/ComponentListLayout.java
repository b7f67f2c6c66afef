package scanner.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Arrays;
import java.util.List;

/**
 * Lays out a list of components from top to bottom, each at its preferred height and at the full
 * width of the container, with a gap between them. Subclasses choose which components.
 */
public class ComponentListLayout implements LayoutManager {
    private final int m_spacing;

    public ComponentListLayout(int spacing) {
        m_spacing = spacing;
    }

    /**
     * The components to lay out; the container's visible children.
     */
    protected List<? extends Component> getLayoutComponents(Container container) {
        return Arrays.asList(container.getComponents());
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
        for (Component c : getLayoutComponents(parent)) {
            if (c.isVisible()) {
                Dimension d = c.getPreferredSize();
                width = Math.max(width, d.width);
                height += d.height;
                count++;
            }
        }
        height += Math.max(0, count - 1) * m_spacing;
        return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int width = parent.getWidth() - insets.left - insets.right;
        int y = insets.top;
        for (Component c : getLayoutComponents(parent)) {
            if (c.isVisible()) {
                int h = c.getPreferredSize().height;
                c.setBounds(insets.left, y, width, h);
                y += h + m_spacing;
            }
        }
    }
}
