package jclient;

import jalrotor.def.AccountSpec;
import trader.configuration.ConfigurationListener;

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

    /** The smart routing strategies that the session offers. */
    RoutingConfig getRoutingConfig();

    Features getFeatureSettings();

    /** The accounts of the session; their listeners hear balance and selection changes. */
    AccountModel getAccountEvents();

    boolean hasAccountInfo();

    /** The account selected in the session. */
    AccountSpec getAccountSpec();

    boolean isViewMenuEnabled();

    /** Where pages register their menus and tool bars. */
    UiRegistry getUiRegistry();

    PageRules getPageRules();

    /** The listener hears when the named configuration changed: when settings were applied. */
    void addConfigurationListener(String name, ConfigurationListener listener);

    void removeConfigurationListener(String name, ConfigurationListener listener);
}
