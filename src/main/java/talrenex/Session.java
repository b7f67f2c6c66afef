package talrenex;

import jalrotor.models.Callback;

/**
 * The data that a window loaded for its accounts; a reset drops it before a reload.
 */
public interface Session {

    void reset();

    /** Loads the data again; the callback receives it once it has arrived. */
    void request(Callback<Object> callback);
}
