package trader.tab;

/**
 * Hears about the tabs of a tabbed window.
 */
public interface TabListener {
	void selected(MultiTabFrame frame, TabContent tab);

	void closed(MultiTabFrame frame, TabContent tab);

	void moved(MultiTabFrame frame, TabContent tab);

	/** Two tabs have swapped places. */
	void tabsInterchanged(MultiTabFrame frame);
}
