/*
 * Logs the outcome of a named download. When WelcomeStatus.branchFlag is zero, onFinished logs
 * "already up-to-date" for error code 0 and "Finished downloading" for any other code. onError
 * logs the detail text after the name.
 */
package obtator.feature.welcome;

import obtator.jutils.DownloadCallback;
import obtator.jutils.Logging;

final class SplashDownloadListener implements DownloadCallback {
    final String name;

    SplashDownloadListener(String nameArg) {
        this.name = nameArg;
    }

    @Override // obtator.jutils.DownloadCallback
    public void onFinished(int errorCode) {
        int flag = WelcomeStatus.branchFlag;
        finished: {
            if (flag == 0) {
                // For a name "splash.png", code 0 logs "splash.png already up-to-date" and code 1
                // logs "Finished downloading splash.png".
                if (errorCode != 0) {
                    break finished;
                }
                Logging.logIfEnabledOrInfo(this.name + " already up-to-date");
            }
            if (flag == 0) {
                return;
            }
        }
        Logging.logIfEnabledOrInfo("Finished downloading " + this.name);
    }

    @Override // obtator.jutils.DownloadCallback
    public void onError(String detail) {
        Logging.logIfEnabledOrInfo("Error downloading Private Splash" + this.name + "; " + detail);
    }
}
