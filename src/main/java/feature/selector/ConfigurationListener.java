/*
 * Forwards every configuration change to the selector manager, which reloads all of its registered
 * layouts through refreshFundamentals.
 */
package feature.selector;

import trader.configuration.ConfigurationObserver;

class ConfigurationListener implements ConfigurationObserver {
    final SelectorManager owner;

    ConfigurationListener(SelectorManager aSelectorManager) {
        owner = aSelectorManager;
    }

    @Override
    public void onConfigurationChanged() {
        owner.refreshFundamentals();
    }
}
