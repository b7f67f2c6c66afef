package trader.configuration;

/**
 * Observes the configuration and hears when it changes. A change told to it as a settings
 * listener is handed on to onConfigurationChanged.
 */
public interface ConfigurationObserver extends SettingsListener {
	default void onConfigurationChanged() {
	}

	@Override
	default void configurationChanged() {
		onConfigurationChanged();
	}
}
