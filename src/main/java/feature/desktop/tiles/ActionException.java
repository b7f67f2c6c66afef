package feature.desktop.tiles;

/**
 * A panel of a tile.
 */
public class ActionException extends TilePanel {

    private static final long serialVersionUID = 1L;

    public ActionException(TileModel tile) {
        super(tile);
    }
}
