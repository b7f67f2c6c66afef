package jclient.popup;

/**
 * Fits the ticker popup to its items after the underlying items were shown or hidden.
 */
class UnderlyingVisibilityTask implements Runnable {
    final TickerPopupMenu menu;

    UnderlyingVisibilityTask(TickerPopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.adjustHeight();
    }
}
