/*
 * Releases the tile's resources when a sidecar responds. With ENABLED unset, a response that
 * arrives after the tile is disposed is ignored.
 */
package feature.portfolio_builder.ui.tile_control;

import scanner.sidecar.ResponseListener;

class SidecarResponseHandler implements ResponseListener {
    private final PortfolioBuilderTile owner;

    SidecarResponseHandler(PortfolioBuilderTile owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse() {
        if (!PortfolioBuilderView.ENABLED) {
            if (owner.isDisposed()) {
                return;
            }
        }

        owner.releaseResources();
    }
}
