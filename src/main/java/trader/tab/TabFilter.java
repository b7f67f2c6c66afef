package trader.tab;

/**
 * Selects tabs by their content.
 */
public interface TabFilter {
	boolean accepts(TabContent tab);

	/** The same test as accepts, for filters that are asked under this name. */
	default boolean matches(TabContent tab) {
		return accepts(tab);
	}

	/**
	 * Told that a frame was opened for the tabs that the filter selects; selected is true when
	 * the frame shows them now. A filter that keeps no frames has nothing to record.
	 */
	default void register(MultiTabFrame frame, boolean selected) {
	}
}
