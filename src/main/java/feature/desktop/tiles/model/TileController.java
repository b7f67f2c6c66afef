package feature.desktop.tiles.model;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

/**
 * Owns the model of a tile and runs the tile's work one task at a time, in the order it was
 * posted, off the event thread. Listeners hear the events of the model.
 */
public abstract class TileController<C extends TileContext> {
    private final Queue<Runnable> tasks = new ArrayDeque<Runnable>();
    private final List<WintabCallback> listeners = new CopyOnWriteArrayList<WintabCallback>();
    private boolean running;
    private boolean destroyed;
    private boolean initialized;
    private C model;

    public C getModel() {
        return model;
    }

    /**
     * Replaces the model; the former one hands its state over to the new one.
     */
    public void setModel(C model) {
        C former = this.model;
        this.model = model;
        if (former != null && former != model) {
            former.handOver(model);
        }
    }

    public void runTask(TileAction action) {
        post(action);
    }

    /**
     * Queues the task; it runs after the tasks posted before it.
     */
    public void post(Runnable task) {
        synchronized (tasks) {
            if (destroyed) {
                return;
            }
            tasks.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        AppContext.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                drain();
            }
        });
    }

    private void drain() {
        while (true) {
            Runnable task;
            synchronized (tasks) {
                task = tasks.poll();
                if (task == null) {
                    running = false;
                    return;
                }
            }
            try {
                task.run();
            } catch (RuntimeException e) {
                ErrorLog.log(e);
            }
        }
    }

    public void addListener(WintabCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(WintabCallback listener) {
        listeners.remove(listener);
    }

    public void fireEvent(ModelEvent event) {
        for (WintabCallback listener : listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * Hands the event to the listeners after the tasks posted before it have run.
     */
    public void postEvent(final ModelEvent event) {
        post(new Runnable() {
            @Override
            public void run() {
                fireEvent(event);
            }
        });
    }

    /**
     * The tile was shown (true) or hidden: the model observes it while shown, and the first
     * showing initializes it.
     */
    public void setActive(final boolean active) {
        post(new Runnable() {
            @Override
            public void run() {
                if (model != null) {
                    model.setVisible(active);
                }
                if (active && !initialized) {
                    initialized = true;
                    onInitialization();
                }
                onObservingStatusChange();
            }
        });
    }

    /**
     * Called once the tile is shown for the first time.
     */
    protected void onInitialization() {
    }

    /**
     * Called when the tile is shown or hidden.
     */
    protected void onObservingStatusChange() {
    }

    /**
     * The name of the tile, as its logs show it.
     */
    protected String getTileName() {
        return getClass().getSimpleName();
    }

    /**
     * The name of the model: the tile's.
     */
    public String getModelName() {
        return getTileName();
    }

    /**
     * Drops the tasks not run yet and releases the model.
     */
    public void destroy() {
        synchronized (tasks) {
            destroyed = true;
            tasks.clear();
        }
        if (model != null) {
            model.destroy();
        }
    }
}
