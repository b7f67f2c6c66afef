package feature.pb.ui.tile_industry_comparison;

import feature.desktop.tiles.TileExecutor;
import feature.desktop.tiles.LightTileContent;

/**
 * Tile content hosting the strategy industry comparison tile.
 */
public class StrategyIndustryComparisonContent extends LightTileContent {
  @Override
  protected TileExecutor createLayout() {
    // The layout is the comparison tile itself, built with this content as its holder.
    return new StrategyIndustryComparisonTile(this);
  }
}
