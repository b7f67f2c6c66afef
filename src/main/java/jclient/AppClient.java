package jclient;

import belvalio.Settings;

/**
 * The running application as the settings classes see it; {@link AppContext} is the one
 * implementation.
 */
public interface AppClient {
    static AppContext instance() {
        return AppContext.getInstance();
    }

    /** True once the application context has been created. */
    static boolean hasInstance() {
        return AppContext.isInitialized();
    }

    Settings getSettings();

    Features getFeatures();

    ClientServices getNewsManager();

    ApplicationMode getApplicationMode();

    Config getUserDirs();

    /** The switches of the session, such as whether it is a limited one. */
    Features getSessionInfo();

    boolean isComboGroupingBlocked();

    boolean isComboGroupingDisabled();

    /** The positions of the accounts. */
    AccountModel getPositionModel();
}
