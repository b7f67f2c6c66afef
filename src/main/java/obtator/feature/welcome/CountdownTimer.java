package obtator.feature.welcome;

import java.util.TimerTask;

/**
 * A timer task of the splash window that counts the seconds of its countdown.
 */
abstract class CountdownTimer extends TimerTask {
    final SplashFrame splash;
    private int m_elapsed;

    CountdownTimer(SplashFrame splash) {
        this.splash = splash;
    }

    /** Counts one more second. */
    synchronized void tick() {
        m_elapsed++;
    }

    static int getElapsed(CountdownTimer timer) {
        synchronized (timer) {
            return timer.m_elapsed;
        }
    }
}
