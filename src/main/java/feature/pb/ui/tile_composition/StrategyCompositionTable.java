package feature.pb.ui.tile_composition;

import feature.desktop.tiles.table.FixedStateTable;
import feature.desktop.tiles.table.TileTableModel;
import feature.font.FontType;

import pelbetec.selection.Context;

import veldaren.table.CustomTableUI;

public class StrategyCompositionTable
    extends FixedStateTable
{
    /**
     * @return Current context applicable to this tab
     */
    @Override
    public Context getContext()
    {
        // Every composition table reports the portfolio activity monitor context.
        return Context.ACTIVITY_MONITOR_PORTFOLIO;
    }

    /**
     * Create new table
     * 
     * @param model data model
     * @param fontType font type
     */
    protected StrategyCompositionTable(TileTableModel model, FontType fontType)
    {
        super(model, fontType);
        // Column order is fixed, so dragging columns in the header is turned off.
        getTableHeader().setReorderingAllowed(false);
    }

    @Override
    protected void initializeFrozenColumnsTable()
    {
        // The frozen table's UI must be a CustomTableUI; any other UI fails this cast.
        super.initializeFrozenColumnsTable();
        ((CustomTableUI) frozenColumnsTable().getUI()).setActive(true);
    }

}
