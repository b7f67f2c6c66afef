package pelbetec.privatehk;

import javax.naming.NameNotFoundException;
import javax.swing.JFrame;

import feature.derivatives.DerivativeCallback;
import feature.derivatives.DerivativeDispatcher;

import jclient.AppContext;

import jutils.ErrorLog;

import obtator.trader.common.DerivativeManagerHolder;

public class DerivativeRequester {
    private final DerivativeManagerHolder manager;

    private final JFrame frame;

    /**
     * Set by a field initializer, so it already exists when the constructor hands it to the
     * manager.
     */
    private final DerivativeCallback callback = new DerivativeManagerCallback(this);

    public DerivativeRequester(final JFrame f, final int reqId, final String und) {
        frame = f;
        manager = createRequestManager().createManager(reqId, und, callback);
    }

    /**
     * Looks up the dispatcher by service name; a failed lookup is logged and returns null.
     */
    private DerivativeDispatcher createRequestManager() {
        try {
            return (DerivativeDispatcher)AppContext.getInstance().services().lookup("LightWeightDerivativeRequestManager");
        } catch (NameNotFoundException ex) {
            ErrorLog.logException(ex);
        }
        return null;
    }


    static JFrame getFrame(DerivativeRequester requester) {
        return requester.frame;
    }


    static DerivativeManagerHolder getManager(DerivativeRequester requester) {
        return requester.manager;
    }
}
