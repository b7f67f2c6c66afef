package feature.desktop.tiles;

import javax.swing.JFrame;

import jclient.AppContext;

import pelbetec.HotkeyMgr;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

/**
 * The hotkeys of a tile: they act in the tile's window, and the orders they make carry the tile's
 * order source.
 */
public abstract class TileHotkeyHandler extends HotkeyHandler {

    private final Tile tile;

    protected TileHotkeyHandler(Tile tile, OrderSource orderSource) {
        super(orderSource);
        this.tile = tile;
    }

    /** The window of the tile, null while the tile is in none. */
    @Override
    public JFrame getFrame() {
        return tile instanceof TileModel ? ((TileModel) tile).getFrame() : null;
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return AppContext.getInstance().getHotkeyMgr();
    }
}
