package jtable.layout;


import jcolumn.Layout;
import jcolumn.LayoutCallback;

/**
 * Applies a layout to all entries of the enclosing controller that use it, without an
 * originating entry.
 */
class ColumnLayoutRefresher implements Runnable {

    /**
     * The source layout.
     */
    final Layout layout;

    /**
     * The callback passed along with each refresh.
     */
    final LayoutCallback callback;

    /**
     * The controller from which the refresh is issued.
     */
    final LayoutEntrySync owner;

    /**
     * Constructor.
     * <p>
     * 
     * @param owner
     *            The {@link LayoutEntrySync} from which the refresh is issued.
     * @param layout
     *            The source layout.
     * @param callback
     *            The callback passed along with each refresh.
     */
    ColumnLayoutRefresher(LayoutEntrySync owner, Layout layout, LayoutCallback callback) {
        this.owner = owner;
        this.layout = layout;
        this.callback = callback;
    }

    /**
     * Executes this <i>refresh</i>.
     */
    @Override
    public void run() {
        // A null originating entry is passed, so no entry is treated as the source of the change
        // and none is skipped.
        for (LayoutEntry entry : LayoutEntrySync.entriesOf(owner, layout)) {
            LayoutEntrySync.applyEntry(owner, entry, null, layout, callback);
            // A non-zero LayoutRowSet.guard ends the loop after the current entry.
            if (LayoutRowSet.guard != 0)
                break;
        }
    }

}
