package jtable.layout;

import jtable.basic.RowList;

/**
 * Updates every row of the argument container.
 */
class ColumnSyncTask implements Runnable {

    /**
     * The container whose rows are updated.
     */
    final LayoutRowSet container;

    /**
     * The owning {@link LayoutTable}.
     */
    final LayoutTable table;

    /**
     * Creates a new task.
     * <p>
     * 
     * @param table
     *            The owning {@link LayoutTable}.
     * @param c
     *            The container whose rows are updated.
     */
    ColumnSyncTask(LayoutTable table, LayoutRowSet c) {
        this.table = table;
        this.container = c;
    }

    /**
     * Runs this task; stops when the rows change while they are being updated.
     */
    @Override
    public void run() {
        RowList r = container.getRows();
        // The size is re-read on every pass, so rows removed during the loop shorten it.
        for (int rI = 0; rI < r.size(); rI++) {
            try {
                // A row vanishing mid-update surfaces as IndexOutOfBoundsException. The task then
                // stops in either case: in the handler when the guard is zero, otherwise at the
                // check below.
                container.updateRow(r.get(rI));
            } catch (IndexOutOfBoundsException e) {
                if (LayoutRowSet.guard == 0)
                    return;
            }
            if (LayoutRowSet.guard != 0)
                return;
        }
    }

}
