package obtator.jclient;

import obtator.jclient.login.LoginModel;

/**
 * The login window as the login controller sees it: its fields and options, and how it ends a
 * session.
 */
public interface LoginView extends LoginPanelView {
    @Override
    LoginModel getLoginModel();

    LoginFieldsPanel getLoginPanel();

    boolean isLoginWindow();

    boolean isStoreSettingsOnServer();

    boolean isMigrateSettings();

    void closeSession();

    void exitSession(Runnable action);

    void onWindowClosed();

    void showFatalError(String message);

    void setControlsEnabled(boolean enabled);
}
