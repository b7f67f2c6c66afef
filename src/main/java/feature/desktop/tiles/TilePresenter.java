package feature.desktop.tiles;

/**
 * A tile that presents its content in a panel.
 */
public interface TilePresenter extends Tile {
}
