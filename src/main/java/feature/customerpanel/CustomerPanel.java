package feature.customerpanel;

import jclient.AppContext;

import trader.common.factory.ToolWindow;

/**
 * The customer panel window of the application, registered with the application factory like its
 * other windows.
 */
public class CustomerPanel implements ToolWindow
{
    public CustomerPanel(AppContext context)
    {
    }
}
