package jtable.layout;

/**
 * Refreshes the wrapped table.
 */
class TableRefresher implements Runnable {

    /**
     * The table to execute updates on.
     */
    final LayoutTable table;

    /**
     * Constructor.
     * <p>
     * 
     * @param table
     *            The table to refresh.
     */
    TableRefresher(LayoutTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        // The refresher is fetched from the table on each run, not cached at construction.
        LayoutTable.getRefresher(table).refresh();
    }

}
