package jclient;

import java.util.Timer;

/**
 * Watches a contract's data for a while on behalf of a client: when the time is up it stops and
 * tells its subclass.
 */
public abstract class MomentaryObserver {
    private static final Timer s_timer = new Timer("MomentaryObserver", true);

    private final MarketDataContract m_contract;
    private final Object m_client;

    protected MomentaryObserver(MarketDataContract contract, Object client) {
        m_contract = contract;
        m_client = client;
    }

    /** Starts the watch; it ends after the timeout. */
    public void start(int timeoutMillis) {
        TimeoutTask task = new TimeoutTask(this, timeoutMillis);
        s_timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, timeoutMillis);
    }

    /** The time is up. */
    protected abstract void onTimeout();

    static MarketDataContract contractOf(MomentaryObserver observer) {
        return observer.m_contract;
    }

    static Object clientOf(MomentaryObserver observer) {
        return observer.m_client;
    }
}
