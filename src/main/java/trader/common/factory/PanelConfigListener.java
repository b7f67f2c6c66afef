package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

/**
 * Receives the configuration of a window panel, with the slot that it goes to.
 */
public interface PanelConfigListener
{
    void applyConfiguration(int index, WindowConfiguration config, SecondaryWindowSlot slot);
}
