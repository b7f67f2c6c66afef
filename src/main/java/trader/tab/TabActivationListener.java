package trader.tab;

/**
 * Hears when a tab becomes the active one.
 */
public interface TabActivationListener {
	void onActivate();
}
