package feature.bulletin;

import jclient.AppContext;

import trader.common.factory.Contract2;

/**
 * The bulletins window of the application, registered with the application factory like its other
 * windows.
 */
public class BulletinPanel implements Contract2
{
    public BulletinPanel(AppContext context)
    {
    }
}
