package feature.desktop.tiles;

import javax.swing.SwingUtilities;

import feature.event.PayloadEvent;
import feature.event.PayloadHandler;
import feature.font.FontType;

import jutils.ErrorLog;

import trader.common.HelpPage;
import trader.tab.MultiTabFrame;

/**
 * The model of a tile of a tiled window: its title, font, help page and status, the panel that
 * shows it, the window it sits in, and the payload events of the window.
 */
public abstract class TileModel implements TilePresenter {

    private TilePanel panel;
    private MultiTabFrame frame;
    private boolean active;

    @Override
    public void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    public String getTitle() {
        return getTileTitle();
    }

    public String getTileTitle() {
        return ErrorLog.EMPTY;
    }

    public FontType getFontType() {
        return getTileFontType();
    }

    public FontType getTileFontType() {
        return FontType.GLOBAL;
    }

    /** The help page of the tile; DEFAULT for none. */
    public HelpPage getHelpPage() {
        return HelpPage.DEFAULT;
    }

    public String getStatusText() {
        return ErrorLog.EMPTY;
    }

    /** The panel that shows the tile, made on first use. */
    public TilePanel getPanel() {
        if (panel == null) {
            panel = createTile();
        }
        return panel;
    }

    protected TilePanel createTile() {
        return createPanel();
    }

    protected TilePanel createPanel() {
        return new TilePanel(this);
    }

    /** The window that the tile sits in, null while it is in none. */
    public MultiTabFrame getFrame() {
        return frame;
    }

    public boolean isActive() {
        return active;
    }

    /** The tile was put into the window. */
    public void onAttach(MultiTabFrame parent) {
        frame = parent;
    }

    /** The tile was taken out of the window; its panel is released. */
    public void onDetach(MultiTabFrame parent) {
        frame = null;
        if (panel != null) {
            panel.destroy();
            panel = null;
        }
    }

    /** The tile became the active one of its window, or stopped being it. */
    public void onActiveChanged(boolean active) {
        this.active = active;
        if (panel != null) {
            panel.setActive(active);
        }
    }

    /** Hands a payload event of the window to the panel, when the panel handles them. */
    public void handlePayloadEvent(PayloadEvent event) {
        if (panel instanceof PayloadHandler) {
            ((PayloadHandler) panel).handlePayloadEvent(event);
        }
    }
}
