package ia.altatec.view;

import java.awt.Color;
import java.awt.Dimension;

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
