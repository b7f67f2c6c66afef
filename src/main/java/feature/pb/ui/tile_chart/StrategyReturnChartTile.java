package feature.pb.ui.tile_chart;

import feature.desktop.tiles.TilePanel;
import feature.portfoliobuilder.ui.BacktestingTile;

import trader.common.tag.TimeTagLabels;

/**
 * Tile for the strategy return chart
 */
public class StrategyReturnChartTile
    extends BacktestingTile
{

    @Override
    public String getTitle()
    {
        // The title text comes from the shared label table, so it changes with that entry.
        return TimeTagLabels.STRATEGY_RETURN_CHART.getText();
    }
    
    /**
     * Create new tile
     * @param content of this tile
     */
    public StrategyReturnChartTile(StrategyReturnChartContent content)
    {
        super(content);
    }

    /**
     * Create new panel for this tile
     * @return panel
     */
    @Override
    protected TilePanel createPanel()
    {
        // Each call builds a new panel bound to this tile.
        return new StrategyReturnChartPanel(this);
    }

}
