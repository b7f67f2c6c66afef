package feature.desktop.tiles;

/**
 * A panel of a tile.
 */
public class BasicTilePanel extends TilePanel {

    private static final long serialVersionUID = 1L;

    public BasicTilePanel(TileModel tile) {
        super(tile);
    }
}
