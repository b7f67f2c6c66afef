package trader.tab;

/**
 * A window that holds one tab.
 */
public interface TabableWindow {
	TabContent getTab();
}
