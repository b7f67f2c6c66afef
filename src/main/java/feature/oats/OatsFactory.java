package feature.oats;

import jclient.AppContext;

import trader.common.factory.Contract2;

/**
 * The OATS reporting window of the application, registered with the application factory like its
 * other windows.
 */
public class OatsFactory implements Contract2
{
    public OatsFactory(AppContext context)
    {
    }
}
