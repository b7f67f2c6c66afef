package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.WindowResources;

/**
 * Restores a window of one kind from its saved configuration and resources.
 */
public interface WindowRestoreHandler
{
    void restore(int kindId, WindowConfiguration configuration, WindowResources resources);
}
