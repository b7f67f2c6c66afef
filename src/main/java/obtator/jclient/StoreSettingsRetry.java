package obtator.jclient;

import obtator.jclient.login.LoginModel;

/**
 * Updates the store-settings option once the model knows whether the server keeps the settings.
 */
class StoreSettingsRetry implements Runnable {
    final LoginWindow window;
    final LoginModel model;

    StoreSettingsRetry(LoginWindow window, LoginModel model) {
        this.window = window;
        this.model = model;
    }

    @Override
    public void run() {
        Boolean known;
        synchronized (model) {
            known = model.getServerSettingsState();
        }
        if (known != null) {
            LoginWindow.refreshStoreSettingsState(window);
        }
    }
}
