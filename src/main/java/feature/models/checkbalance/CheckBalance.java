package feature.models.checkbalance;

import jclient.AppContext;

import jutils.ErrorLog;

/**
 * The session, the log and the arithmetic that the parts of the model balance check share.
 */
final class CheckBalance
{
    /** Guard flag of the balance check; it stays false. */
    static boolean flag;

    private CheckBalance()
    {
    }

    static AppContext getSession()
    {
        return AppContext.getInstance();
    }

    static void log(String format, Object[] args)
    {
        ErrorLog.log("CheckBalance " + String.format(format, args));
    }

    static double max(double a, double b)
    {
        return Math.max(a, b);
    }

    static double min(double a, double b)
    {
        return Math.min(a, b);
    }
}
