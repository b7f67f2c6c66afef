package feature.fyi.lib.configuration;

import java.util.List;

/**
 * Hears the answer to a request for configurations.
 */
public interface ConfigurationCallback {

    void onAcknowledged(int requestId);

    void onRequestRejected(String reason);

    void onConfigurationsReceived(int requestId, List<Configuration> configurations);
}
