package generictick;

/**
 * Tick types that columns ask for.
 */
public final class TickTypes {
    public static final TickType SHORT_TERM_VOLUME = new GenericTick("SHORT_TERM_VOLUME");

    private TickTypes() {
    }
}
