/*
 * Holds the current account id and session key in static fields shared by the whole process.
 * setSession replaces both values. It turns demo mode off in SettingsStore when the account id
 * starts with "9999" and has more characters after it. It also hands a WelcomeRefreshTask for the
 * current splash frame, if there is one, to ExceptionCauses.runLater.
 */
package obtator.jfix;

import obtator.feature.welcome.SplashFrame;
import obtator.feature.welcome.WelcomeStatus;
import obtator.belvalio.SettingsStore;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

public class FixSession {
    private static String accountId;
    private static String sessionKey;
    private static String defaultPort = "9050";
    private static final String demoModePrefix = "9999";

    public static String getSessionKey() {
        return sessionKey;
    }

    public static String getAccountId() {
        return accountId;
    }

    public static String getDefaultPort() {
        return defaultPort;
    }

    public static void setSession(String newAccountId, String newSessionKey) {
        accountId = newAccountId;
        sessionKey = newSessionKey;
        // "99991234" turns demo mode off, while "9999" alone or a null id leaves it unchanged.
        if (accountId != null && accountId.startsWith(demoModePrefix) && accountId.length() > demoModePrefix.length()) {
            SettingsStore.setDemoMode(false);
        }
        SplashFrame welcome = WelcomeStatus.getSplashFrame();
        if (welcome != null) {
            ExceptionCauses.runLater(new WelcomeRefreshTask(welcome));
        }
        Logging.logMessage(newSessionKey != null ? "Session key set" : "Session key cleared");
    }
}
