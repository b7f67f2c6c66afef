package feature.pb.ui.tile_composition;

import feature.desktop.tiles.TilePanel;
import feature.font.FontType;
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

    /** The font of the tile, which its panel takes. */
    FontType fontType()
    {
        return getFontType();
    }

    /** The settings of the tile: its content, which keeps the chosen weight type. */
    StrategyCompositionContent getTileSettings()
    {
        return getContent();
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
