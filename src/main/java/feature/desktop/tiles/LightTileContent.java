package feature.desktop.tiles;

import java.io.Serializable;

import jclient.AppContext;

/**
 * The saved content of a tile.
 */
public abstract class LightTileContent implements Serializable {

    private static final long serialVersionUID = 1L;

    protected boolean isFeatureEnabled() {
        return true;
    }

    protected AppContext getAppContext() {
        return AppContext.getInstance();
    }

    protected LayoutController createLayout() {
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
