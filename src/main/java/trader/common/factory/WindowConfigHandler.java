/*
 * Binds one secondary window slot to a ConfigurationStore, so applying a WindowConfiguration
 * forwards it to configureWindow with that fixed slot; getNothing always returns null.
 */
package trader.common.factory;

import jclient.ConnectionHandle;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

class WindowConfigHandler implements WindowConfigTarget 
{
    final SecondaryWindowSlot window;
    final ConfigurationStore tabsOwner;

    WindowConfigHandler(ConfigurationStore tabsOwner, SecondaryWindowSlot window) 
    {
        this.tabsOwner = tabsOwner;
        this.window = window;
    }

    @Override
    public void applyConfiguration(WindowConfiguration config) {
        tabsOwner.configureWindow(config, window);
    }

    @Override
    public ConnectionHandle getNothing() {
        return null;
    }
}
