package trader.common.factory;

import jclient.AppContext;

/**
 * The entry to the desktop of the running session, for code that has no context of its own.
 */
public final class AppContextLocator
{
    private AppContextLocator()
    {
    }

    public static AppContext getAppContext()
    {
        return AppContext.getDefault();
    }

    public static AppContext instance()
    {
        return AppContext.getDefault();
    }
}
