package jtable.row;

/**
 * Remembers the row a table is scrolled to and scrolls back to it after the rows change.
 */
public class RowScrollTracker {
    private final RowScroller scroller;
    private int row = -1;

    public RowScrollTracker(RowScroller scroller) {
        this.scroller = scroller;
    }

    public void remember(int firstVisibleRow) {
        row = firstVisibleRow;
    }

    /** Scrolls back to the remembered row, if any. */
    public void restore() {
        if (row >= 0) {
            scroller.scrollToRow(row);
        }
    }
}
