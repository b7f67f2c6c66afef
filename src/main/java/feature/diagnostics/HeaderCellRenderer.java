package feature.diagnostics;

import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/** Renderer for column header cells. */
@SuppressWarnings("serial")
class HeaderCellRenderer extends DefaultTableCellRenderer {

    /** Column. */
    final TreeTableColumn column;

    /**
     * Constructor.
     *
     * @param column column.
     */
    HeaderCellRenderer(final TreeTableColumn column) {
        super();
        this.column = column;
    }

    /**
     * Every border is ignored, including the ones the default renderer sets per cell, so header
     * cells never draw one.
     */
    @Override
    public void setBorder(final Border border) {
        // Intentionally empty
    }

}
