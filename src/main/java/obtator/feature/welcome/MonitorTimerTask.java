package obtator.feature.welcome;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

/**
 * Ticks once a second while a countdown runs and refreshes the splash's status with the seconds
 * left. The count pauses while offline.
 */
class MonitorTimerTask extends CountdownTimer {
    private final StateFlag m_offline = new StateFlag(null);
    private volatile boolean m_paused;

    MonitorTimerTask(SplashFrame splash, AccessMarker marker) {
        super(splash);
    }

    @Override
    public void run() {
        if (m_paused)
            return;
        tick();
        ExceptionCauses.runLater(new CountdownTask(this));
    }

    void setOffline(boolean offline) {
        m_paused = offline;
        if (m_offline.swapFlag(offline))
            Logging.logInfo(SplashFrame.logPrefix + (offline ? "countdown paused" : "countdown resumed"));
    }
}
