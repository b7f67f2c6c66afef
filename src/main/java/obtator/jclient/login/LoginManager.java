package obtator.jclient.login;

import obtator.belvalio.SettingsStore;
import obtator.jclient.UserValidationCallback;

/**
 * Checks the user name of a login and knows the login model of the launch.
 */
public class LoginManager {
    private static final LoginManager s_instance = new LoginManager();

    private LoginModel m_defaultModel;

    public static LoginManager getInstance() {
        return s_instance;
    }

    /**
     * The model of the launch; a model without a launch server when there was no launch.
     */
    public synchronized LoginModel getLoginModel() {
        LaunchContext context = JtsLauncher.getContext();
        if (context != null) {
            return context.getLoginModel();
        }
        if (m_defaultModel == null) {
            m_defaultModel = new LoginModel(null);
        }
        return m_defaultModel;
    }

    /**
     * The per-user store-settings flag: Logon/StoreSettings.user, null when not set.
     */
    public static String getStoreSettingsFlag(String userId) {
        return SettingsStore.get("Logon", "StoreSettings." + userId, null);
    }

    /**
     * A user name may hold letters, digits, '.' and '_' only. The callback hears the outcome.
     */
    public static void validateUser(String userId, UserValidationCallback callback) {
        if (LoginUser.isValidName(userId, false)) {
            callback.onValid();
        } else {
            callback.onInvalid(userId);
        }
    }
}
