/*
 * Backtesting tile for the strategy industry comparison: StrategyIndustryComparisonContent creates
 * it as its layout, its title comes from TimeTagLabels.INDUSTRY, and createTile wraps it in a new
 * IndustryComparisonPanel.
 */
package feature.pb.ui.tile_industry_comparison;

import feature.desktop.tiles.BasicTilePanel;
import feature.portfoliobuilder.ui.BacktestingTile;

import trader.common.tag.TimeTagLabels;

public class StrategyIndustryComparisonTile extends BacktestingTile {
  @Override
  public String getTitle() {
    return TimeTagLabels.INDUSTRY.getLabel();
  }

  public StrategyIndustryComparisonTile(StrategyIndustryComparisonContent holder) {
    super(holder);
  }
  
  @Override
  protected BasicTilePanel createTile() {
    // Each call builds a new IndustryComparisonPanel bound to this tile.
    return new IndustryComparisonPanel(this);
  }

}
