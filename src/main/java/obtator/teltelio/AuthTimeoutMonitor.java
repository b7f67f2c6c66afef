/*
 * Runs a background thread that checks a MonitoredTimeoutTracker about once a second. When the
 * elapsed time exceeds the limit, it notifies the tracker's listener and resets the tracker.
 */
package obtator.teltelio;

import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

class AuthTimeoutMonitor extends TimedThread
{
    final MonitoredTimeoutTracker timeoutSource;

    public AuthTimeoutMonitor(MonitoredTimeoutTracker tracker)
    {
        super("AuthTimeoutMonitorThread");
        this.timeoutSource = tracker;
    }

    @Override
    public void run()
    {
        Logging.logInfo("Starting auth timeout monitor thread");
        while (!isInterrupted())
        {
            // Leaves the loop as soon as waitMillis returns false, without a final check.
            if (!waitMillis(1000L))
                break;
            boolean timedOut;
            TimeoutListener listener;
            // Elapsed time, limit and listener are read together under the tracker's lock, but the
            // listener is called outside that lock, so its work does not hold the lock.
            synchronized (this.timeoutSource)
            {
                timedOut = MonitoredTimeoutTracker.getElapsedTime(this.timeoutSource) > MonitoredTimeoutTracker.getTimeoutLimit(this.timeoutSource);
                listener = MonitoredTimeoutTracker.getTimeoutListener(this.timeoutSource);
            }
            if (timedOut)
            {
                Logging.logInfo("AuthTimeoutMonitor: Timeout!");
                if (listener != null)
                    listener.onTimeout();
                this.timeoutSource.resetTimeout();
            }
        }
        Logging.logInfo("Terminating auth timeout monitor thread");
    }
}
