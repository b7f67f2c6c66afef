package trader.tab;

/**
 * Gets the content of a new tab once it is created, or the reason it failed.
 */
public interface TabCreationListener {
	void onTabCreated(TabContent content);

	void onTabFailed(String errorMessage);
}
