package feature.pb.ui.tile_composition;

import feature.desktop.tiles.TilePanel;
import feature.portfoliobuilder.ui.BacktestingTile;

import trader.common.tag.TimeTagLabels;

public class CompositionTile extends BacktestingTile
{
    public CompositionTile(StrategyCompositionContent c)
    {
        super(c);
    }

    @Override
    public StrategyCompositionContent getContent()
    {
        // The cast holds while the content is the StrategyCompositionContent passed to the
        // constructor.
        return (StrategyCompositionContent)super.getContent();
    }

    @Override
    protected TilePanel createPanel()
    {
        return new CompositionTilePanel(this);
    }

    @Override
    public String getTitle()
    {
        return TimeTagLabels.COMPOSITION_TILE_TITLE.text();
    }
}
