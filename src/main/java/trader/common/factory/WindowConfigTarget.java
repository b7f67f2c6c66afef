package trader.common.factory;

import jclient.ConnectionHandle;

import belvalio.WindowConfiguration;

/**
 * Receives the configuration of a window.
 */
public interface WindowConfigTarget
{
    void applyConfiguration(WindowConfiguration config);

    /** The connection that the window uses, or null when it needs none. */
    ConnectionHandle getNothing();
}
