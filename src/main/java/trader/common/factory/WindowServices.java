package trader.common.factory;

import jclient.AppContext;

/**
 * The services that windows are opened through, for factories that have no context of their own.
 */
public final class WindowServices
{
    private WindowServices()
    {
    }

    public static AppContext get()
    {
        return AppContext.getDefault();
    }
}
