/*
 * Launches through WelcomeStatus once the target is non-empty. When WelcomeStatus.branchFlag is
 * zero, an empty target reschedules this task through LaunchRetryTask after a delay of 500. A
 * non-empty target calls launch with the fallback as the first argument and the target as the
 * second.
 */
package obtator.feature.welcome;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.thread.Scheduler;

final class LaunchTask implements Runnable {
    final String target;
    final String fallback;

    LaunchTask(String target, String fallback) {
        this.target = target;
        this.fallback = fallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        int flag = WelcomeStatus.branchFlag;
        String url = this.target;
        if (flag == 0) {
            // Retry later while the target is not known yet
            if (ExceptionCauses.isEmpty(url)) {
                Scheduler.runLater(500, new LaunchRetryTask(this));
                if (flag == 0) {
                    return;
                }
            }
            url = this.fallback;
        }
        WelcomeStatus.launch(url, this.target, false);
    }
}
