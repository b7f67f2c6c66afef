/*
 * Runs on the event dispatch thread once DeferredLayoutUpdate schedules it, and refreshes the
 * owner's entries from that update's layout.
 */
package jtable.layout;

class DeferredLayoutRunnable implements Runnable {

    final DeferredLayoutUpdate update;

    DeferredLayoutRunnable(DeferredLayoutUpdate update) {
        this.update = update;
    }

    @Override
    public void run() {
        // Column layouts take the column-specific refresh unless the guard is set.
        if (LayoutRowSet.guard == 0 && DeferredLayoutUpdate.layoutOf(this.update) instanceof ColumnLayout) {
            LayoutEntrySync.refreshColumnLayout(this.update.owner, DeferredLayoutUpdate.layoutOf(this.update));
            return;
        }

        LayoutEntrySync.refreshLayout(this.update.owner, DeferredLayoutUpdate.layoutOf(this.update));
    }

}
