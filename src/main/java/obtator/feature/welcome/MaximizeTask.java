/*
 * Iconifies the splash frame and then stops its monitor through SplashFrame.stopMonitorOf; the
 * state check and the iconify step run only when WelcomeStatus.branchFlag is zero.
 */
package obtator.feature.welcome;

import java.awt.Frame;

class MaximizeTask implements Runnable {
    final SplashFrame frame;

    MaximizeTask(SplashFrame frameArg) {
        this.frame = frameArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        SplashFrame splashFrame = this.frame;
        if (WelcomeStatus.branchFlag == 0) {
            // A frame that is already iconified returns without stopping the monitor.
            if (splashFrame.getExtendedState() == Frame.ICONIFIED) {
                return;
            }
            this.frame.setExtendedState(Frame.ICONIFIED);
            splashFrame = this.frame;
        }
        SplashFrame.stopMonitorOf(splashFrame);
    }
}
