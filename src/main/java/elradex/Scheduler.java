package elradex;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import jutils.ErrorLog;
import jutils.NamedThreadFactory;

/**
 * Runs investment analytics tasks after a delay on one background thread, retries failed
 * connections with a growing delay, and keeps the open edit window of each kind.
 */
public class Scheduler implements trader.common.factory.ToolWindow {
    private static final long RETRY_DELAY_MILLIS = 5000L;
    private static final int MAX_ATTEMPTS = 10;

    private final ScheduledExecutorService m_executor =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("IA-Scheduler", true));
    private final Map<IAEditWindowFactory$EditWindowType, EditWindowEntry> m_entries =
            new EnumMap<IAEditWindowFactory$EditWindowType, EditWindowEntry>(IAEditWindowFactory$EditWindowType.class);

    public Scheduler() {
        for (IAEditWindowFactory$EditWindowType type : IAEditWindowFactory$EditWindowType.values()) {
            m_entries.put(type, new EditWindowEntry());
        }
    }

    /** Runs the task once after the delay. */
    public ScheduledFuture<?> schedule(Runnable task, long delayMillis) {
        return m_executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs a retry after the delay times the attempt number; gives up after the last attempt.
     */
    void schedule(int attempt, Runnable task, long delayMillis) {
        if (attempt >= MAX_ATTEMPTS) {
            ErrorLog.warn("IA: giving up after " + attempt + " attempts");
            return;
        }
        schedule(task, delayMillis * (attempt + 1));
    }

    static long retryDelay() {
        return RETRY_DELAY_MILLIS;
    }

    static Map<IAEditWindowFactory$EditWindowType, EditWindowEntry> getEntries(Scheduler scheduler) {
        return scheduler.m_entries;
    }
}
