package feature.portfoliobuilder.ui;

import feature.desktop.tiles.LightTile;
import feature.desktop.tiles.LightTileContent;
import feature.font.FontType;

import trader.common.HelpPage;

/**
 * A light tile fixed to the backtesting tool font and the PBI help page.
 */
public class BacktestingTile extends LightTile
{
    @Override
    public FontType getFontType()
    {
        return FontType.BACKTESTING_TOOL;
    }

    @Override
    public HelpPage getHelpPage()
    {
        return HelpPage.PBI;
    }

    public BacktestingTile(LightTileContent content)
    {
        super(content);
    }
}
