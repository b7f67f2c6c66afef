package feature.desktop.tiles.model;

/**
 * A tile controller whose model is the tile's data.
 */
public abstract class TileDataModel<C extends TileContext> extends TileController<C> {
    public C getData() {
        return getModel();
    }

    public void setData(C data) {
        setModel(data);
    }

    /**
     * The data that the tile's tasks work on.
     */
    public C getContext() {
        return getModel();
    }
}
