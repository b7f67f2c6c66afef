package feature.customerpanel;

import jclient.AppContext;

import trader.common.factory.Contract2;

/**
 * The customer panel window of the application, registered with the application factory like its
 * other windows.
 */
public class CustomerPanel implements Contract2
{
    public CustomerPanel(AppContext context)
    {
    }
}
