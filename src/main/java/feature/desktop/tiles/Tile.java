package feature.desktop.tiles;

/**
 * A tile of a tiled window.
 */
public interface Tile extends TileExecutor {
}
