package ia.altatec.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import veldaren.ScrollableList;

/**
 * A list whose visible rows are limited to its number of items.
 */
final class ResizableTable extends ScrollableList {
    /**
     * Constructs the list.
     */
    ResizableTable(Object[] data, boolean dynamicFonts) {
        super(data, dynamicFonts);
    }

    /** Selects the items that equal the values, and only those. */
    void setSelectedValues(Object[] values) {
        Set<Object> wanted = new HashSet<Object>(Arrays.asList(values));
        int[] indices = new int[getModel().getSize()];
        int count = 0;
        for (int i = 0; i < getModel().getSize(); i++) {
            if (wanted.contains(getModel().getElementAt(i)))
                indices[count++] = i;
        }
        setSelectedIndices(Arrays.copyOf(indices, count));
    }

    /** Selects every item, or none. */
    void setAllSelected(boolean selected) {
        if (selected && getModel().getSize() > 0)
            setSelectionInterval(0, getModel().getSize() - 1);
        else
            clearSelection();
    }

    /** A panel that shows the list, in a scroll pane when asked. */
    JPanel createPanel(boolean scrollable) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(scrollable ? new JScrollPane(this) : this, BorderLayout.CENTER);
        return panel;
    }

    /**
     * {@inheritDoc}
     */
    @Override public Dimension getPreferredScrollableViewportSize() {
        return getPreferredListSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override public int getVisibleRowCount() {
        int srcVisRows = super.getVisibleRowCount();
        int rows = getModel().getSize();
        // Caps visible rows at the item count, keeping the inherited count when empty; e.g. 8
        // inherited with 3 items gives 3, with 0 items gives 8.
        return rows > 0 && srcVisRows > rows ? rows : srcVisRows;
    }

    /**
     * {@inheritDoc}
     */
    @Override public Color getSelectionForeground() {
        // Selection colors equal the normal colors, so selected rows do not stand out.
        return super.getForeground();
    }

    /**
     * {@inheritDoc}
     */
    @Override public Color getSelectionBackground() {
        return super.getBackground();
    }
}
