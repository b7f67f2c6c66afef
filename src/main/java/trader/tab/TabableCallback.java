package trader.tab;

/**
 * Gets the window of a tab once it is ready, or the reason it failed.
 */
public interface TabableCallback {
	void onReady(TabableWindow window);

	void onError(String message);
}
