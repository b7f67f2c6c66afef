package feature.desktop.tiles.model;

/**
 * A piece of work on the data of a tile. It runs only while that data is still the tile's: work
 * posted for data that was handed over or destroyed is dropped.
 */
public abstract class TileModel implements Runnable {
    private final TileContext context;

    protected TileModel(TileContext context) {
        this.context = context;
    }

    public abstract void execute();

    @Override
    public void run() {
        if (!context.isDestroyed()) {
            execute();
        }
    }
}
