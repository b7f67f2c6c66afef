package feature.desktop.tiles.model;

/**
 * A piece of a tile's work, posted to its controller.
 */
public abstract class TileTask implements Runnable {
    protected TileTask() {
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
