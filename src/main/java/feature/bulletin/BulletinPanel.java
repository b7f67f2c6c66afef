package feature.bulletin;

import jclient.AppContext;

import trader.common.factory.ToolWindow;

/**
 * The bulletins window of the application, registered with the application factory like its other
 * windows.
 */
public class BulletinPanel implements ToolWindow
{
    public BulletinPanel(AppContext context)
    {
    }
}
