/*
 * Runnable that reloads the given view through PortfolioBuilderView.reload when it runs.
 */
package feature.portfolio_builder.ui.tile_control;

class ReloadTask implements Runnable {
    private final PortfolioBuilderView owner;

    ReloadTask(PortfolioBuilderView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PortfolioBuilderView.reload(owner);
    }
}
