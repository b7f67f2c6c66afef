/*
 * Hotkey handler for the composition tile: it gives the base handler the composition order source
 * and offers the default table spec's columns.
 */
package feature.pb.ui.tile_composition;

import feature.desktop.tiles.Tile;
import feature.desktop.tiles.TileHotkeyHandler;

import jcolumn.BaseColumnSpec;
import jcolumn.Columns;

import trader.order.OrderSource;

public class CompositionColumnsTile extends TileHotkeyHandler
{
    public CompositionColumnsTile(Tile desktopContext)
    {
        super(desktopContext, OrderSource.COMPOSITION);
    }

    @Override
    public Columns getColumns()
    {
        return BaseColumnSpec.DEFAULT.tableSpec().columns();
    }
}
