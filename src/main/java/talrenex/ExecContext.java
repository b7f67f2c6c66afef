package talrenex;

/**
 * What the subscribers of a value entry are handed when the entry changes.
 */
public interface ExecContext {
}
