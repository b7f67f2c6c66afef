package portfolio.view;

import jalrotor.AccountChangeEvent;

/**
 * Shows the page that fits the new account; a forced update also reloads its data.
 */
class PageReloadTask implements Runnable {
    final PortfolioViewPanel view;
    final AccountChangeEvent event;
    final boolean forceUpdate;

    PageReloadTask(PortfolioViewPanel view, AccountChangeEvent event, boolean forceUpdate) {
        this.view = view;
        this.event = event;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void run() {
        view.refreshPage(false);
        if (forceUpdate) {
            view.refreshPage(true);
        }
    }
}
