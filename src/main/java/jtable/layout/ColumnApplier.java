package jtable.layout;

import jcolumn.LayoutCallback;

/**
 * <p>
 * Updates the argument {@link LayoutEntry} from the specified column layout.
 * </p>
 */
class ColumnApplier implements Runnable {

    /**
     * The column entry to be updated.
     */
    final LayoutEntry column;

    /**
     * The column layout with which the entry is updated.
     */
    final ColumnLayout layout;

    /**
     * The callback passed along with the update.
     */
    final LayoutCallback callback;

    /**
     * The enclosing {@link LayoutEntrySync}.
     */
    final LayoutEntrySync owner;

    /**
     * Constructor.
     * <p>
     * 
     * @param owner
     *            The enclosing {@link LayoutEntrySync}.
     * @param column
     *            The column entry to be updated.
     * @param layout
     *            The column layout with which the entry is updated.
     * @param callback
     *            The callback passed along with the update.
     */
    ColumnApplier(LayoutEntrySync owner, LayoutEntry column, ColumnLayout layout,
    LayoutCallback callback) {
        this.owner = owner;
        this.column = column;
        this.layout = layout;
        this.callback = callback;
    }

    /**
     * Executes this <i>applier</i>.
     */
    @Override
    public void run() {
        // This is the single-entry counterpart of LayoutApplier. Only this applier's entry is
        // updated, and it is updated from a ColumnLayout rather than a plain Layout. All work is
        // delegated to the controller.
        LayoutEntrySync.applyColumn(owner, column, layout, callback);
    }

}
