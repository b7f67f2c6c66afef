package jclient.version;

import javax.swing.SwingUtilities;

import jutils.BackgroundThread;
import jutils.thread.Switchable;

import obtator.jutils.thread.Scheduler;

/**
 * Runs the check for a new version in a background thread once the application context is
 * available, and switches the version handler on and off.
 */
public class VersionManager {
    /** Steers the start and stop tasks; 0 keeps the normal sequence. */
    static int controlFlag;

    private static final int POLL_MILLIS = 1000;

    private final Switchable m_handler;
    private final Runnable m_check;
    private Scheduler m_scheduler;
    private BackgroundThread m_updateThread;

    /**
     * @param handler switched on and off with {@link #setEnabled(boolean)}
     * @param check the version check, run once in a background thread
     */
    public VersionManager(Switchable handler, Runnable check) {
        m_handler = handler;
        m_check = check;
    }

    /** Polls for the application context; the check starts with the context's next message. */
    public synchronized void start() {
        m_updateThread = new BackgroundThread(m_check, "VersionCheck");
        m_scheduler = createStartTask(this);
        m_scheduler.start();
    }

    /** Drops the update thread that has not started yet and polls again for the next start. */
    public void stop() {
        new VersionStopTask(this).run();
    }

    public void setEnabled(boolean enabled) {
        SwingUtilities.invokeLater(new VersionEnableTask(this, enabled));
    }

    private static Scheduler createStartTask(VersionManager manager) {
        return Scheduler.create(POLL_MILLIS, POLL_MILLIS, new VersionStartTask(manager));
    }

    static synchronized Scheduler getScheduler(VersionManager manager) {
        return manager.m_scheduler;
    }

    static synchronized void assign(VersionManager manager, Scheduler scheduler) {
        manager.m_scheduler = scheduler;
    }

    static synchronized BackgroundThread getUpdateThread(VersionManager manager) {
        return manager.m_updateThread;
    }

    static synchronized void assign(VersionManager manager, BackgroundThread thread) {
        manager.m_updateThread = thread;
    }

    /** A new polling task for the next start, already running. */
    static Scheduler getNextTask(VersionManager manager) {
        Scheduler next = createStartTask(manager);
        next.start();
        return next;
    }

    static Switchable getHandler(VersionManager manager) {
        return manager.m_handler;
    }
}
