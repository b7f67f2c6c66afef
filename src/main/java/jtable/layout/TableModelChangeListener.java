package jtable.layout;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * A listener for changes to the model of a table.
 */
class TableModelChangeListener implements TableModelListener {

    /**
     * The table to update on changes.
     */
    final LayoutTable table;

    /**
     * Creates a new listener for the argument table.
     * <p>
     * 
     * @param table
     *            The table to notify model changes to.
     */
    TableModelChangeListener(LayoutTable table) {
        this.table = table;
    }

    /**
     * Invoked on changes; hands the change on to the table's updater.
     * <p>
     * 
     * @param e
     *            The originating change event.
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        // The event's contents are ignored. Any model change, whatever rows or columns it names,
        // triggers the same update through the updater fetched from the table.
        LayoutTable.getUpdater(table).update();
    }

}
