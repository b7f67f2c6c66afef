package feature.desktop.tiles;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import jutils.ErrorLog;

import pelbetec.selection.SelectionMode;

import trader.common.hotkey.HotkeyHandler;

/**
 * The panel that shows a tile: it takes the tile's font, follows whether the tile is active, and
 * is destroyed with the tile.
 */
public class TilePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final TileModel tile;
    private boolean disposed;

    public TilePanel(TileModel tile) {
        this.tile = tile;
    }

    public TileModel getTileModel() {
        return tile;
    }

    public TileModel getTile() {
        return tile;
    }

    protected static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /** Runs the task on the event thread, after the tile's queued work. */
    protected void invokeLater(Runnable task) {
        tile.invokeLater(task);
    }

    /** Runs the task on the event thread: now when called there, else later. */
    protected void runOnUiThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Releases the panel; a destroyed panel shows nothing more. */
    public void destroy() {
        disposed = true;
    }

    /** The tile's font changed. */
    protected void onFontChanged(Font font) {
        applyFont(font);
    }

    protected void applyFont(Font font) {
        ErrorLog.applyFont(font, this);
    }

    /** The tile became active or inactive. */
    protected void setActive(boolean active) {
    }

    /** The tile's window turned pink, to mark stale data, or back. */
    protected void setPink(boolean pink) {
    }

    /** The hotkeys that act on the panel; null when it has none of its own. */
    public HotkeyHandler getHotkeyHandler() {
        return null;
    }

    /** What is selected in the panel, for the actions on it; null when nothing can be. */
    public SelectionMode getSelectionProvider() {
        return null;
    }
}
