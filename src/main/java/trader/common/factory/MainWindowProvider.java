package trader.common.factory;

import jclient.AppContext;
import jclient.MainFrame;

/**
 * Gives the application's main window.
 */
public final class MainWindowProvider
{
    private MainWindowProvider()
    {
    }

    public static MainFrame getMainWindow()
    {
        return AppContext.getMainWindow();
    }
}
