package trader.configuration;

/**
 * Observes the configuration and hears when it changes.
 */
public interface ConfigurationObserver {
	void onConfigurationChanged();
}
