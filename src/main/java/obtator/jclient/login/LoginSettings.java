package obtator.jclient.login;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import obtator.belvalio.SettingsStore;

/**
 * Users for whom the network is not watched during a login: Logon/NoNetworkMonitorUsers, a
 * comma-separated list of user ids.
 */
public final class LoginSettings {
    public static final Set<String> ALLOWED_USERS;

    static {
        Set<String> users = new HashSet<String>();
        String list = SettingsStore.get("Logon", "NoNetworkMonitorUsers", "");
        for (String user : list.split(",")) {
            if (!user.trim().isEmpty()) {
                users.add(Credentials.normalizeUserName(user));
            }
        }
        ALLOWED_USERS = Collections.unmodifiableSet(users);
    }

    private LoginSettings() {
    }
}
