package portfolio.view;

/**
 * Lays the view out again so that it shows the new account title.
 */
class TitleUpdater implements Runnable {
    final PortfolioViewPanel view;

    TitleUpdater(PortfolioViewPanel view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.rebuildLayout();
        view.revalidate();
    }
}
