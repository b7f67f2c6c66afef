package jclient;

import belvalio.Settings;

/**
 * The session of the running application as pages see it; {@link AppContext} is the session.
 */
public interface Session {
    static AppContext getInstance() {
        return AppContext.getInstance();
    }

    Settings getConfiguration();

    FontRegistry getFontManager();

    Orders getOrderService();

    Features getPermissions();

    Features getFeatureSettings();
}
