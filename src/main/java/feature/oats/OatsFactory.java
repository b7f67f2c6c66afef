package feature.oats;

import jclient.AppContext;

import trader.common.factory.ToolWindow;

/**
 * The OATS reporting window of the application, registered with the application factory like its
 * other windows.
 */
public class OatsFactory implements ToolWindow
{
    public OatsFactory(AppContext context)
    {
    }
}
