package trader.configuration;

/**
 * Hears that a configuration has changed.
 */
public interface ConfigListener {
	void onConfigChanged();
}
