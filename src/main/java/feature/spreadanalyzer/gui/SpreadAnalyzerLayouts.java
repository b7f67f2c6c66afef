package feature.spreadanalyzer.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * The layouts of the spread analyzer's panels.
 */
public final class SpreadAnalyzerLayouts {
    private static final SpreadAnalyzerLayouts INSTANCE = new SpreadAnalyzerLayouts();

    public static SpreadAnalyzerLayouts getInstance() {
        return INSTANCE;
    }

    /**
     * A layout that gives every component the whole container, so that the layers of the
     * analyzer lie over each other; its size is that of the largest component.
     */
    public LayoutManager createLayout() {
        return new StackLayout();
    }

    private SpreadAnalyzerLayouts() {
    }

    private static final class StackLayout implements LayoutManager {

        @Override
        public void addLayoutComponent(String name, Component comp) {
        }

        @Override
        public void removeLayoutComponent(Component comp) {
        }

        @Override
        public Dimension preferredLayoutSize(Container parent) {
            Dimension size = new Dimension();
            for (Component c : parent.getComponents()) {
                Dimension d = c.getPreferredSize();
                size.width = Math.max(size.width, d.width);
                size.height = Math.max(size.height, d.height);
            }
            Insets in = parent.getInsets();
            size.width += in.left + in.right;
            size.height += in.top + in.bottom;
            return size;
        }

        @Override
        public Dimension minimumLayoutSize(Container parent) {
            Dimension size = new Dimension();
            for (Component c : parent.getComponents()) {
                Dimension d = c.getMinimumSize();
                size.width = Math.max(size.width, d.width);
                size.height = Math.max(size.height, d.height);
            }
            Insets in = parent.getInsets();
            size.width += in.left + in.right;
            size.height += in.top + in.bottom;
            return size;
        }

        @Override
        public void layoutContainer(Container parent) {
            Insets in = parent.getInsets();
            int w = parent.getWidth() - in.left - in.right;
            int h = parent.getHeight() - in.top - in.bottom;
            for (Component c : parent.getComponents()) {
                c.setBounds(in.left, in.top, w, h);
            }
        }
    }
}
