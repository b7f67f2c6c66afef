package trader.action;

/**
 * The source of a tab's actions; it lives as long as the tab that holds it.
 */
public interface Destroyable {
	/** Lets go of what the source holds once its tab is closed; a source that holds nothing does nothing. */
	default void destroy() {
	}
}
