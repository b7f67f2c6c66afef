/*
 * Runnable that first activates the quote matrix page, then opens a watchlist sidecar for it in
 * the given tab, and finally calls SelectorPanelBase.delay with 2 * 1000.
 */
package feature.selector;

import veldaren.sidecar.SidecarType;

import trader.qx.QuoteMatrixPage;
import trader.tab.MultiTabFrame;

final class SidecarWatchlistTask implements Runnable {

    final QuoteMatrixPage panel;
    final Integer index;
    final MultiTabFrame tab;

    SidecarWatchlistTask(QuoteMatrixPage panel, Integer index, MultiTabFrame tab) {
        this.panel = panel;
        this.index = index;
        this.tab = tab;
    }

    @Override
    public void run() {
        panel.activate();
        new WatchlistSidecarFactory(this).open(SidecarType.WATCHLIST, tab, panel);
        SelectorPanelBase.delay(2 * 1000);
    }
}
