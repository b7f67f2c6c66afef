package feature.pb.ui.tile_chart;

import feature.desktop.tiles.LightTileContent;
import feature.desktop.tiles.Tile;

/**
 * Content of the strategy return chart tile
 */
public class StrategyReturnChartContent extends LightTileContent {
    
    /**
     * Each content builds its own strategy return chart tile and passes itself in as that tile's
     * content.
     */
    @Override
    protected Tile createTile()
    {
        return new StrategyReturnChartTile(this);
    }
}
