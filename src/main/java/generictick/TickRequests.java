package generictick;

/**
 * The ticks a market data connection is asked for, by type or by generic tick name, each with the
 * listener that gets its updates.
 */
public class TickRequests extends TickReader {
    public void requestTick(TickType type, TickListener listener) {
        register(type, listener);
    }

    public void requestGenericTick(String name, TickListener listener) {
        register(new GenericTick(name), listener);
    }
}
