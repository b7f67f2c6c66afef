package jtable.layout;

import java.util.Observable;
import java.util.Observer;

/**
 * Notifies a table when the layout of its layout model changes.
 */
class LayoutModelObserver implements Observer {

    /**
     * The {@link LayoutTable} to notify.
     */
    final LayoutTable table;

    /**
     * Constructor.
     * <p>
     * 
     * @param table
     *            The {@link LayoutTable} to notify.
     */
    LayoutModelObserver(LayoutTable table) {
        this.table = table;
    }

    /**
     * Notifies this <i>layout observer</i> that {@code on} has been modified.
     * <p>
     * The action is performed only if the {@code o} argument is the same instance as the
     * layout of the table's layout model.
     * </p>
     * <p>
     * 
     * @param on
     *            The observed object.
     * @param o
     *            The object that was updated.
     */
    @Override
    public void update(Observable on, Object o) {
        // This is an identity comparison, not equals, so an equal copy of the layout is ignored.
        // The model's layout is read on every call, so a replaced layout is followed.
        if (o == table.layoutModel().getLayout()) {
            table.layoutChanged(on);
        }
    }

}
