package generictick;

import jclient.TickEvent;

/**
 * Receives updates of the ticks it was registered for.
 */
public interface TickListener {
    default void onTick(TickEvent event) {
    }
}
