package obtator.veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out in rows of a fixed number of columns, in the order they were added. Each
 * column is as wide as its widest component and each row as tall as its tallest; a hidden
 * component keeps its cell but takes no room. With fill, the last column takes the width that
 * is left.
 */
public class ColumnLayout implements LayoutManager {
    private static final int GAP = 5;

    private final int m_columns;
    private final boolean m_fill;

    public ColumnLayout(int columns, boolean fill) {
        m_columns = Math.max(columns, 1);
        m_fill = fill;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    private int[] columnWidths(Container parent) {
        int[] widths = new int[m_columns];
        Component[] components = parent.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i].isVisible()) {
                widths[i % m_columns] = Math.max(widths[i % m_columns], components[i].getPreferredSize().width);
            }
        }
        return widths;
    }

    private int[] rowHeights(Container parent) {
        Component[] components = parent.getComponents();
        int[] heights = new int[(components.length + m_columns - 1) / m_columns];
        for (int i = 0; i < components.length; i++) {
            if (components[i].isVisible()) {
                heights[i / m_columns] = Math.max(heights[i / m_columns], components[i].getPreferredSize().height);
            }
        }
        return heights;
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        int width = GAP * (m_columns - 1);
        for (int w : columnWidths(parent)) {
            width += w;
        }
        int[] heights = rowHeights(parent);
        int height = heights.length > 0 ? GAP * (heights.length - 1) : 0;
        for (int h : heights) {
            height += h;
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
        Insets in = parent.getInsets();
        int[] widths = columnWidths(parent);
        int[] heights = rowHeights(parent);
        if (m_fill) {
            int used = GAP * (m_columns - 1);
            for (int i = 0; i < m_columns - 1; i++) {
                used += widths[i];
            }
            widths[m_columns - 1] = Math.max(widths[m_columns - 1], parent.getWidth() - in.left - in.right - used);
        }
        Component[] components = parent.getComponents();
        int y = in.top;
        for (int row = 0; row < heights.length; row++) {
            int x = in.left;
            for (int column = 0; column < m_columns; column++) {
                int index = row * m_columns + column;
                if (index < components.length) {
                    components[index].setBounds(x, y, widths[column], heights[row]);
                }
                x += widths[column] + GAP;
            }
            y += heights[row] + GAP;
        }
    }
}
