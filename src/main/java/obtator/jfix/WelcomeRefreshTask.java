/*
 * Runnable that calls updateVersion on its splash frame; FixSession schedules one when the session
 * is set and a splash frame exists.
 */
package obtator.jfix;

import obtator.feature.welcome.SplashFrame;

final class WelcomeRefreshTask implements Runnable {

    final SplashFrame tentativeOrder;

    WelcomeRefreshTask(SplashFrame splashFrame) {
        this.tentativeOrder = splashFrame;
    }

    @Override //java.lang.Runnable
    public void run() {
        this.tentativeOrder.updateVersion();
    }
}
