package feature.mt;

import jclient.AppContext;

import jconnection.service.ServiceListener;

import jutils.ErrorLog;
import jutils.thread.BooleanFlag;

/** Base class for creating a wrapper around the news middle tier for HMDS.
 */
public abstract class NewsMTService implements ServiceListener
{
    /** The news source. */
    private final NewsSupplier supplier;
    /** Exclusive access. */
    private final BooleanFlag gate = new BooleanFlag(false);
    
    /** Global switch checked throughout the news middle tier. */
    public static boolean active;
    
    /** If busy. */
    public boolean isBusy() { return gate.getValue(); }
    
    /**
     * Session.
     */
    public static AppContext getSession() { return AppContext.getInstance(); }

    /**
     * News queue.
     */
    private static NewsQueue getNewsQueue() { return getSession().getFactory()
        .getNewsQueue(); }
    
    /** Constructor. */
    public NewsMTService(NewsSupplier supplier)
    {
        // Used only for direct dispatch when no route exists.
        this.supplier = supplier;
    }
    
    /** Dispatch through the news queue, or directly when there is no route. */
    @Override
    public void onServiceUpdate()
    {
        // no route for the news middle tier
        if (getSession().getSessionManager()
            .findRoute(NewsQueue.ROUTE) == null) {
            // The missing-route notice is logged only when logging is enabled, and at most once
            // through NewsMTLog.
            if (ErrorLog.isLoggingEnabled()) {
                NewsMTLog.NO_HMDS_ROUTE.log();
            }
            // use the wrapped supplier directly
            dispatchDirect();
            // With active set, the queued dispatch follows the direct one, so both paths run.
            if (!active) return;
        }
        
        // dispatch through the news queue
        dispatchQueued();

    }
    
    /** Start to dispatch. */
    private void dispatchQueued()
    {
        // When active is set, dispatch runs without consulting the gate.
        if (active) dispatch(getNewsQueue());
        else if (gate.setValue(true)) {
            try { dispatch(getNewsQueue()); } finally { gate.setValue(false); }
        }
    }

    /** Start to dispatch. */
    void dispatchDirect()
    {
        if (active) dispatch(supplier);
        else if (gate.setValue(true)) {
            try { dispatch(supplier); } finally { gate.setValue(false); }
        }
    }
    
    /** Start to dispatch. */
    protected abstract void dispatch(NewsSupplier supplier);
    
}
