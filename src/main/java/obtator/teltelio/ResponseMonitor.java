package obtator.teltelio;

import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

/**
 * Polls the time of the last response and notifies the associated 
 * AuthDialogController through onNoResponseTimeout() when more than 
 * the timeout has elapsed since then. 
 */
public class ResponseMonitor
extends TimedThread
{
    private static final int POLL_MILLIS = 1000;
    private static final int UNIT_MILLIS = 1000;
    
    private final AuthDialogController listener;
    private final int timeoutMillis;
    private volatile long lastResponseTime;
    
    public void setLastResponseTime( long lastResponseTime)
    {
        this.lastResponseTime = lastResponseTime;
    }

    /**
     * @param listener The listener that is notified when no response arrived in time
     * @param timeoutSeconds The maximum time in seconds allowed since the last response
     * before listener.onNoResponseTimeout() is invoked.
     * @param timerName The thread name
     */
    public ResponseMonitor( AuthDialogController listener, int timeoutSeconds, String timerName)
    {
        super( timerName);
        this.listener = listener;
        this.timeoutMillis = timeoutSeconds * UNIT_MILLIS;
    }
    
    @Override
    public void run() 
    {
        Logging.logInfo( "Starting auth response monitor thread");
        
        while (!isInterrupted())
        {
            if (!pause( POLL_MILLIS)) {
                break;
            }
            
            if (lastResponseTime > 0) 
            {
                long elapsed = System.currentTimeMillis() - lastResponseTime;
                if ( elapsed > timeoutMillis) {
                    listener.onNoResponseTimeout();
                }
            }
        }
        
        Logging.logInfo( "Terminating auth response monitor thread");
    }
}
