/*
 * Forwards each applied configuration and slot to the ConfigurationStore's configureWindow,
 * dropping the index argument, which this relay never reads.
 */
package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

class PanelConfigRelay implements PanelConfigListener 
{
    final ConfigurationStore tabs;

    PanelConfigRelay(ConfigurationStore tabs) {
        this.tabs = tabs;
    }

    @Override
    public void applyConfiguration(int index, WindowConfiguration config, SecondaryWindowSlot slot) 
    {
        tabs.configureWindow(config, slot);
    }
}
