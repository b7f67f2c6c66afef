package feature.configure;

import jutils.ErrorLog;

/**
 * Finds the pages of the configuration dialog and selects them in its navigator.
 */
public class ConfigurationManager {

    private final ConfigNavigator navigator;
    private final ActiveConfiguration activeConfiguration = new ActiveConfiguration();

    public ConfigurationManager(ConfigNavigator navigator) {
        this.navigator = navigator;
    }

    /** The page with the name, null for a blank name. */
    public ConfigurationItem findItem(String name) {
        return ErrorLog.isBlank(name) ? null : new ConfigurationItem(name);
    }

    /** The configuration in use. */
    public ActiveConfiguration getActiveConfiguration() {
        return activeConfiguration;
    }

    /** The navigator that shows the selected page. */
    public ConfigNavigator getSelection() {
        return navigator;
    }
}
