package generictick;

import jclient.TickEvent;

/**
 * Receives updates of the ticks it was registered for.
 */
public interface TickListener {
    void onTick(TickEvent event);
}
