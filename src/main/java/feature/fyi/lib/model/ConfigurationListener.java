package feature.fyi.lib.model;

import java.util.List;

import feature.fyi.lib.configuration.Configuration;

/**
 * Told when the FYI configurations change.
 */
public interface ConfigurationListener {

    void onConfigurationsChanged(List<Configuration> configurations);
}
