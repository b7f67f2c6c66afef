package jtable.layout;

/**
 * Fits the columns to the parent while the table is showing.
 */
class ResizeTask implements Runnable {

    final ColumnWidthFitter owner;

    ResizeTask(ColumnWidthFitter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hidden tables are not fitted unless LayoutRowSet.guard is non-zero.
        if (ColumnWidthFitter.tableOf(owner).isShowing() || LayoutRowSet.guard != 0)
            owner.fitColumns();
    }

}
