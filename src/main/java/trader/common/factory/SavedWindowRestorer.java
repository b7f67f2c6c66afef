package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

/**
 * Restores a window of one kind from its saved configuration.
 */
public interface SavedWindowRestorer
{
    void restore(int desktopLevel, WindowConfiguration configuration, SecondaryWindowSlot windowHolder);
}
