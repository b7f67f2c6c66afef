package talrenex.history;

/**
 * An order that is done: filled, or cancelled by the user or by the system.
 */
public interface CompletedOrder {

    /** True when the system cancelled the order, not the user. */
    boolean isCancelledBySystem();
}
