package feature.diagnostics;

import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/** Removes borders from cells. */
@SuppressWarnings("serial")
class BorderlessCellRenderer extends DefaultTableCellRenderer {

    /** Column. */
    final TreeTableColumn column;

    /**
     * Constructor.
     *
     * @param column column.
     */
    BorderlessCellRenderer(final TreeTableColumn column) {
        super();
        this.column = column;
    }

    /**
     * Every border is ignored, including the focus and no-focus borders the default renderer sets
     * per cell, so cells never draw one.
     */
    @Override
    public void setBorder(final Border border) {
        // Intentionally empty
    }

}
