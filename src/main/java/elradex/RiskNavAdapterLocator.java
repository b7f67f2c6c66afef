package elradex;

import java.util.ServiceLoader;

import calvarel.Directory;
import calvarel.RiskNavAdapterIf;

/**
 * Finds the risk navigator: the adapter that the directory holds already, or else the first one
 * that the class path provides.
 */
final class RiskNavAdapterLocator {

    private RiskNavAdapterLocator() {
    }

    /** Null when no risk navigator is installed. */
    static RiskNavAdapterIf find() {
        RiskNavAdapterIf adapter = Directory.getInstance().getRiskNavAdapter();
        if (adapter != null) {
            return adapter;
        }
        for (RiskNavAdapterIf found : ServiceLoader.load(RiskNavAdapterIf.class)) {
            return found;
        }
        return null;
    }
}
