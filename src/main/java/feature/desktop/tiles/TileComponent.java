package feature.desktop.tiles;

/**
 * A panel of a tile.
 */
public class TileComponent extends BasicTilePanel {

    private static final long serialVersionUID = 1L;

    public TileComponent(TileModel tile) {
        super(tile);
    }
}
