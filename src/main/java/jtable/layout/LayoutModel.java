package jtable.layout;

import jcolumn.ColumnWidths;
import jcolumn.Layout;

/**
 * Holds the layout a table shows.
 */
public class LayoutModel {
    private Layout layout;

    public Layout getLayout() {
        return layout;
    }

    void setLayout(Layout layout) {
        this.layout = layout;
    }

    /** Sets widths of the layout's columns. */
    public ColumnWidths getColumnWidths() {
        return new ColumnWidths(layout);
    }
}
