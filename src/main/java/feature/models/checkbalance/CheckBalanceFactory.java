package feature.models.checkbalance;

import jclient.AppContext;

import trader.common.factory.Contract2;

/**
 * The model balance check window of the application, registered with the application factory like
 * its other windows.
 */
public class CheckBalanceFactory implements Contract2
{
    public CheckBalanceFactory(AppContext context)
    {
    }
}
