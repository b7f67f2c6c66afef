package trader.configuration;

/**
 * Hears that the settings kept under a key have changed.
 */
public interface SettingsListener extends ConfigurationListener {
}
