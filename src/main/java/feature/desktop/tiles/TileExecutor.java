package feature.desktop.tiles;

/**
 * Runs work for a tile on the event thread, after what is already queued.
 */
public interface TileExecutor {
    void invokeLater(Runnable task);
}
