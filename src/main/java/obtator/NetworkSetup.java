package obtator;

import java.awt.Container;

import obtator.belvalio.SettingsStore;

/**
 * Whether the login window must offer the network setup: the settings record that this machine
 * reaches the servers without an internet connection (Communication/NoInternet).
 */
public final class NetworkSetup {
    private NetworkSetup() {
    }

    /**
     * True when the settings say there is no internet connection and there is content to show the
     * setup in.
     */
    public static boolean isSetupNeeded(Container content) {
        return content != null && SettingsStore.getInstance().getBoolean("Communication", "NoInternet", false);
    }
}
