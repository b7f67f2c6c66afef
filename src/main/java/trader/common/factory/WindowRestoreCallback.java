package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

/**
 * Restores a window into its slot from the saved configuration.
 */
public interface WindowRestoreCallback
{
    void onRestore(int slotId, WindowConfiguration conf, SecondaryWindowSlot slot);
}
