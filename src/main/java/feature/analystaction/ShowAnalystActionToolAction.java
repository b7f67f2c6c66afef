package feature.analystaction;

import jclient.AppContext;

/**
 * Opens the analyst actions tool; the tool is unavailable to a session without the analyst
 * actions entitlement.
 */
public class ShowAnalystActionToolAction {

    private static final String ENTITLEMENT = "AnalystActions";

    public static boolean isUnavailable() {
        return !AppContext.getInstance().getPermissions().isEntitled(ENTITLEMENT);
    }
}
