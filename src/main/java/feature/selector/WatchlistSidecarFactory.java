/*
 * Sidecar controller that builds a predefined watchlist sidecar for a window from the tab and
 * index held by its watchlist task.
 */
package feature.selector;

import feature.watchlist.WatchlistSidecarWindow;
import feature.watchlist.WatchlistSidecars;

import java.awt.Window;

import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;

import jutils.ErrorLog;

import trader.qx.QuoteMatrixTab;
import trader.tab.MultiTabFrame;

class WatchlistSidecarFactory extends TabSidecarController {
    final SidecarWatchlistTask task;

    /**
     * The task's panel and index are read each time a sidecar is created, so changes made after
     * construction are used.
     */
    WatchlistSidecarFactory(SidecarWatchlistTask task) {
        super();
        this.task = task;
    }

    @Override
    public SidecarWindow createSidecar(Window window) {
        // The cast requires a MultiTabFrame window, otherwise ClassCastException. A null index
        // throws when unboxed.
        return WatchlistSidecars.create((MultiTabFrame) window, task.panel.getTab(), task.index.intValue(), ErrorLog.DEFAULT, true, WatchlistSidecarWindow.Options.PREDEFINED);
    }
}
