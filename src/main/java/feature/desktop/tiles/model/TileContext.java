package feature.desktop.tiles.model;

/**
 * The data of a tile for one session: it posts its work through the tile's controller, knows
 * whether the tile is observed, and hands its state over to the data that replaces it.
 */
public abstract class TileContext {
    private final TileController<?> owner;
    private volatile boolean destroyed;
    private volatile boolean observing;

    protected TileContext(TileController<?> owner) {
        this.owner = owner;
    }

    protected TileController<?> getOwner() {
        return owner;
    }

    protected TileController<?> getModel() {
        return owner;
    }

    public void post(TileModel task) {
        if (owner != null && !destroyed) {
            owner.post(task);
        }
    }

    public void schedule(TileModel task) {
        post(task);
    }

    public boolean isObserving() {
        return observing;
    }

    /**
     * The tile is shown (true) or hidden.
     */
    protected void setObserving(boolean observing) {
        this.observing = observing;
    }

    public boolean isVisible() {
        return isObserving();
    }

    /**
     * The tile is shown (true) or hidden; the data observes it while shown.
     */
    protected void setVisible(boolean visible) {
        setObserving(visible);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Drops the data; nothing posted for it runs any more.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Called when next replaces this data: by default the data is released.
     */
    protected void handOver(TileContext next) {
        release(next);
        destroyed = true;
    }

    /**
     * Releases what this data holds and next does not take over.
     */
    protected void release(TileContext next) {
    }
}
