package talrenex.history;

/**
 * An order that is done: filled, or cancelled by the user or by the system.
 */
public interface CompletedOrder {
}
