package feature.configure;

import jclient.AppContext;

import jutils.ErrorLog;

/**
 * The configuration of a user or allocation name as the user sees it.
 */
public final class UserConfig {

    private final String name;

    private UserConfig(String name) {
        this.name = name;
    }

    public static UserConfig forName(String name) {
        return new UserConfig(name);
    }

    /** The alias given to the name, or the name itself. */
    public String getDisplayName() {
        String alias = AppContext.getInstance().model().aliases().aliasOf(name);
        return ErrorLog.isBlank(alias) ? name : alias;
    }
}
