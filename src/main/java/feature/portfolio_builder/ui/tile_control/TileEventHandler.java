/*
 * Visitor that routes tile events to the owning tile. Flag events go to its rule event path and
 * performance events go to its account event path.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.pb.ui.tile_events.FlagTileEvent;
import feature.pb.ui.tile_events.PerformanceTileEvent;
import feature.pb.ui.tile_events.TileEventVisitor;

class TileEventHandler extends TileEventVisitor {
    private final PortfolioBuilderTile owner;

    TileEventHandler(PortfolioBuilderTile owner) {
        this.owner = owner;
    }

    @Override
    public void visitFlag(final FlagTileEvent evt) {
        PortfolioBuilderTile.forwardRuleEvent(owner, evt);
    }

    @Override
    public void visitPerformance(PerformanceTileEvent evt) {
        PortfolioBuilderTile.forwardAccountEvent(owner, evt);
    }
}
