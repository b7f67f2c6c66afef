package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

/**
 * Creates a window of one kind, as a new view or from a saved configuration.
 */
public interface WindowFactory extends ContentFactory
{
    void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot);
}
