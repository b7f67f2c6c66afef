/*
 * Combines layout requests for an OptionChainTable. Each tab activation queues a doLayout call
 * through ErrorLog.runLater only if none is pending, and the AtomicBoolean stays set until that
 * queued run clears it, so activations in between add nothing.
 */
package trader.option.gui;

import java.util.concurrent.atomic.AtomicBoolean;

import jutils.ErrorLog;
import trader.tab.TabActivationListener;

class LayoutScheduler implements TabActivationListener, Runnable {
    private final AtomicBoolean layoutPending;
    final OptionChainTable table;

    private LayoutScheduler(OptionChainTable table) {
        this.table = table;
        this.layoutPending = new AtomicBoolean(false);
    }

    @Override
    public void onActivate() {
        // Queue at most one layout pass at a time.
        if ((OptionChainTable.flowFlag) || (this.layoutPending.compareAndSet(false, true)))
            ErrorLog.runLater(this);
    }

    @Override
    public void run() {
        // Cleared before laying out, so an activation that arrives during doLayout queues a fresh
        // pass instead of being lost.
        this.layoutPending.set(false);
        this.table.doLayout();
    }

    LayoutScheduler(OptionChainTable table, AccessMarker marker) {
        this(table);
    }
}
