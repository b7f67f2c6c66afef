package feature.desktop.tiles.model;

/**
 * A change that a tile's controller runs as one of its tasks.
 */
public abstract class TileAction extends TileTask {
    protected TileAction() {
    }
}
