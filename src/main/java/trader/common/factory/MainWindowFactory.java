package trader.common.factory;

import jclient.AppContext;
import jclient.Desktop;

/**
 * Makes the windows of the main desktop, and gives access to the registry that restores them.
 */
public final class MainWindowFactory
{
    private static final MainWindowFactory INSTANCE = new MainWindowFactory();

    private MainWindowFactory()
    {
    }

    public static MainWindowFactory getInstance()
    {
        return INSTANCE;
    }

    public Desktop getWindowRegistry()
    {
        return AppContext.getDefault().getWindowRegistry();
    }
}
