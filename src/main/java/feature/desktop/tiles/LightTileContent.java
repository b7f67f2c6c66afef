package feature.desktop.tiles;

import belvalio.AbstractContent;

import jclient.AppContext;

import trader.tab.TemplateCache;

/**
 * The saved content of a tile.
 */
public abstract class LightTileContent extends AbstractContent {

    private static final long serialVersionUID = 1L;

    private transient TileExecutor m_tile;

    protected boolean isFeatureEnabled() {
        return true;
    }

    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /**
     * Makes the tile of the content, once its settings are set; the tile's panel shows the
     * content in its window.
     */
    public void initialize() {
        m_tile = createLayout();
    }

    /**
     * Shows the tile of the content in the window that is restored for it; the tile is active
     * there.
     */
    @Override
    public void restoreState(int position, TemplateCache window) {
        if (m_tile == null) {
            initialize();
        }
        if (m_tile instanceof TileModel) {
            TileModel tile = (TileModel) m_tile;
            window.setMainComponent(tile.getPanel());
            tile.onAttach(window);
            tile.onActiveChanged(true);
        }
    }

    protected TileExecutor createLayout() {
        return createTile();
    }

    protected Tile createTile() {
        return createPresenter();
    }

    protected TilePresenter createPresenter() {
        return createTileModel();
    }

    protected TileModel createTileModel() {
        return new ContentTile(this);
    }
}
