package trader.tab;

/**
 * A tab that holds windows of its own.
 */
public interface TabContainer {
	void addWindow(TabWindow window, TabPlacement placement);
}
