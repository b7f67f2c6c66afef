package feature.configure.data_holders.layout;

import trader.configuration.ConfigurationObserver;

/**
 * Shows a changed configuration in a column selector, keeping its selection.
 */
class ConfigurationListener implements ConfigurationObserver {

    final ColumnSelectorPanel owner;

    ConfigurationListener(ColumnSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigurationChanged() {
        owner.onConfigUpdated();
    }
}
