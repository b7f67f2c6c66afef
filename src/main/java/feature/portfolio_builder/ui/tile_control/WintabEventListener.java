/*
 * Passes model events on to the owning tile, keeping only BacktestingModelChangeEvent instances;
 * any other event type is dropped without notice.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.BacktestingModelChangeEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class WintabEventListener implements WintabCallback {
    private final PortfolioBuilderTile owner;

    WintabEventListener(PortfolioBuilderTile owner) {
        this.owner = owner;
    }

    @Override
    public void onModelEvent(final ModelEvent evt) {
        // instanceof is false for null, so a null event is also ignored.
        if (evt instanceof BacktestingModelChangeEvent) {
            PortfolioBuilderTile.forwardModelEvent(owner, (BacktestingModelChangeEvent)evt);
        }
    }
}
