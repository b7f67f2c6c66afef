package portfolio.view;

/**
 * Shows the selectors that fit the current account and repaints the view.
 */
class VisibilityUpdater implements Runnable {
    final PortfolioViewPanel view;

    VisibilityUpdater(PortfolioViewPanel view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateControls();
        view.revalidate();
        view.repaint();
    }
}
