package trader.tab;

/**
 * Gets the content of a tab once it has loaded, or the reason it failed.
 */
public interface TabContentCallback {
	void onLoaded(TabContent content);

	void onFailed(String message);
}
