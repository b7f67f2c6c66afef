/*
 * Shows a reconnect countdown on the splash status line. When WelcomeStatus.branchFlag is zero,
 * run fills the pending message's "$sec" placeholder with the seconds left, or appends the
 * localized progress-bar text with those seconds filled in. It changes nothing when there is no
 * pending message or no time is left.
 */
package obtator.feature.welcome;

import obtator.i18n.LanguageBundles;

class CountdownTask implements Runnable {
    final CountdownTimer frame;

    CountdownTask(CountdownTimer frameArg) {
        this.frame = frameArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        int flag = WelcomeStatus.branchFlag;
        String disconnectText = SplashFrame.getPendingMessage(this.frame.splash);
        String seconds = disconnectText;
        if (flag == 0) {
            if (seconds == null) {
                return;
            }
            // Seconds left are clamped at zero: a countdown of 30 and elapsed 12 give "18", while
            // elapsed 35 gives "0" rather than "-5".
            seconds = String.valueOf(Math.max(SplashFrame.getCountdown(this.frame.splash) - CountdownTimer.getElapsed(this.frame), 0));
        }
        boolean matches = "0".equals(seconds);
        String disconnectedProgressbarMessage;
        build: {
            if (flag == 0) {
                if (matches) {
                    return;
                }
                disconnectedProgressbarMessage = disconnectText;
                if (flag != 0) {
                    break build;
                }
                matches = disconnectedProgressbarMessage.contains("$sec");
            }
            // A message with its own placeholder gets the seconds directly
            if (matches) {
                disconnectText = disconnectText.replace("$sec", seconds);
                if (flag == 0) {
                    SplashFrame.setStatusOf(this.frame.splash, disconnectText, true);
                    return;
                }
            }
            // Reached when the message has no "$sec": "Reconnecting" with 18 seconds left becomes
            // "Reconnecting " followed by this bundle text with its "$sec" set to 18.
            disconnectedProgressbarMessage = LanguageBundles.getString("Authentication_progress_bar");
        }
        String progress = disconnectedProgressbarMessage.replace("$sec", seconds);
        disconnectText = disconnectText + " " + progress;
        SplashFrame.setStatusOf(this.frame.splash, disconnectText, true);
    }
}
