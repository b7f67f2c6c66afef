package jtable.layout;


import jcolumn.Layout;
import jcolumn.LayoutCallback;

/**
 * Applies the specified layout to all entries of the enclosing controller that use it,
 * except those that map to the same entry as the originating one.
 */
class FilteredLayoutUpdater implements Runnable {

    /**
     * The entry the update originates from.
     */
    final LayoutEntry column;

    /**
     * The source layout.
     */
    final Layout layout;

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
     * @param column
     *            The entry the update originates from.
     * @param layout
     *            The source layout.
     * @param callback
     *            The callback passed along with each update.
     */
    FilteredLayoutUpdater(LayoutEntrySync owner, LayoutEntry column, Layout layout,
    LayoutCallback callback) {
        this.owner = owner;
        this.column = column;
        this.layout = layout;
        this.callback = callback;
    }

    /**
     * Executes this <i>updater</i>.
     */
    @Override
    public void run() {
        // The originating entry is resolved once through the controller. Entries that resolve to
        // that same entry are then skipped, so the source is not updated from its own change.
        LayoutEntry contextColumn = LayoutEntrySync.entryOf(owner, column);
        for (LayoutEntry entry : LayoutEntrySync.entriesOf(owner, layout)) {
            // While LayoutRowSet.guard is non-zero the filter is bypassed and the entry is applied
            // anyway. The loop then stops at the guard check below, so only the first entry is
            // applied.
            if (LayoutEntrySync.entryOf(owner, entry) != contextColumn || LayoutRowSet.guard != 0)
                LayoutEntrySync.applyEntry(owner, entry, column, layout, callback);
            if (LayoutRowSet.guard != 0)
                break;
        }
    }

}
