package generictick;

/**
 * The tick events of the client event bus.
 */
public final class TickEvents {
    public static final TickRequestEvent TICK_REQUEST = new TickRequestEvent();

    private TickEvents() {
    }
}
