package feature.spreadbuilder;

/**
 * How a Spread Builder tab may be used.
 */
public final class OptionSpreadFacade {
    private OptionSpreadFacade() {
    }

    /** Whether the user may change the legs of the spread. */
    public enum AccessMode {
        READ_WRITE,
        READ_ONLY
    }
}
