/*
 * Checks whether the splash login has given up. When WelcomeStatus.branchFlag is zero, a non-zero
 * monitor level only logs that login is still in progress. A zero level records Logon/Restart as
 * FAILED, logs the failure and exits with status 0.
 */
package obtator.feature.welcome;

import obtator.belvalio.SettingsStore;
import obtator.jutils.Logging;

class LoginExitTask implements Runnable {
    final SplashFrame splash;

    LoginExitTask(SplashFrame splashArg) {
        this.splash = splashArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        int flag = WelcomeStatus.branchFlag;
        int status = SplashFrame.getMonitorLevel(this.splash);
        if (flag == 0) {
            if (status != 0) {
                Logging.logMessage("Splash screen is still trying to login");
                return;
            }
            // The FAILED marker must be written before System.exit, because nothing after that
            // call runs.
            SettingsStore.write("Logon", "Restart", "FAILED");
            Logging.logMessage("Splash screen failed to come up");
            status = 0;
        }
        System.exit(status);
        if (flag == 0) {
            return;
        }
        Logging.logMessage("Splash screen is still trying to login");
    }
}
