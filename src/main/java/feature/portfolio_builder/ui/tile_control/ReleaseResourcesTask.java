/*
 * Runnable that asks the view's current tile to release its resources when run.
 */
package feature.portfolio_builder.ui.tile_control;

class ReleaseResourcesTask implements Runnable {
    private final PortfolioBuilderView owner;

    ReleaseResourcesTask(PortfolioBuilderView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getTile().releaseResources();
    }
}
