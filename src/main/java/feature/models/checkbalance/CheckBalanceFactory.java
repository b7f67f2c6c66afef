package feature.models.checkbalance;

import jclient.AppContext;

import trader.common.factory.ToolWindow;

/**
 * The model balance check window of the application, registered with the application factory like
 * its other windows.
 */
public class CheckBalanceFactory implements ToolWindow
{
    public CheckBalanceFactory(AppContext context)
    {
    }
}
