/*
 * On each configuration change, updates the owner's display at once, then hands
 * ErrorLog.invokeLater a DisplayRefreshTask built on this listener.
 */
package jtable.row;

import jutils.ErrorLog;

import trader.configuration.ConfigurationObserver;

class ConfigurationListener implements ConfigurationObserver {
    @Override
    public void configurationChanged() {
        owner.updateDisplay();
        ErrorLog.invokeLater(new DisplayRefreshTask(this));
    }
    final DisplayConfigurator owner;

    ConfigurationListener(DisplayConfigurator owner) {
        this.owner = owner;
    }
}
