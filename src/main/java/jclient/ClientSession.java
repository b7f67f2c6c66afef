package jclient;

import belvalio.Settings;

/**
 * The login session of the running application; {@link AppContext} is the session.
 */
public interface ClientSession {
    static AppContext getInstance() {
        return AppContext.getInstance();
    }

    Settings getSettings();

    Features getFeatures();

    ComponentRegistry getRegistry();
}
