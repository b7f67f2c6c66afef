package jtable.layout;


import jcolumn.Layout;
import jcolumn.LayoutCallback;

/**
 * <p>
 * Applies the specified layout to all entries of the controller that use it.
 * </p>
 */
class LayoutApplier implements Runnable {

    /**
     * The layout to be applied.
     */
    final Layout layout;

    /**
     * The entry the update originates from.
     */
    final LayoutEntry column;

    /**
     * The callback passed along with each update.
     */
    final LayoutCallback callback;

    /**
     * The owning layout controller.
     */
    final LayoutEntrySync owner;

    /**
     * Constructor.
     * <p>
     * 
     * @param owner
     *            The owning controller.
     * @param layout
     *            The layout to be applied.
     * @param column
     *            The {@link LayoutEntry} the update originates from.
     * @param callback
     *            The callback passed along with each update.
     */
    LayoutApplier(LayoutEntrySync owner, Layout layout, LayoutEntry column,
    LayoutCallback callback) {
        this.owner = owner;
        this.layout = layout;
        this.column = column;
        this.callback = callback;
    }

    /**
     * Executes this <i>applier</i>.
     */
    @Override
    public void run() {
        // Every entry that uses the layout is updated in turn, with this applier's column as the
        // originating entry. Unlike FilteredLayoutUpdater, the originating entry itself is not
        // skipped.
        for (LayoutEntry entry : LayoutEntrySync.entriesOf(owner, layout)) {
            LayoutEntrySync.applyEntry(owner, entry, column, layout, callback);
            // A non-zero LayoutRowSet.guard ends the loop after the current entry, so later
            // entries are left unapplied.
            if (LayoutRowSet.guard != 0)
                break;
        }
    }

}
