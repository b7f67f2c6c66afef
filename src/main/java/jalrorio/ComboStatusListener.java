package jalrorio;

/**
 * Hears the state of a request for combo contracts under either of its two names; an implementer
 * overrides one, and the other passes the call on to it.
 */
public interface ComboStatusListener {

    default void accept(PatternFilterProvider status) {
        onStatus(status);
    }

    default void onStatus(PatternFilterProvider status) {
        accept(status);
    }
}
