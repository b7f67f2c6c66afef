package trader.configuration;

/**
 * Hears that the configuration of the session has changed.
 */
public interface ConfigurationListener {
	void configurationChanged();
}
