package feature.optionhedger;

import jclient.AppContext;

/**
 * The option hedger tool, which offers hedges for the option positions of an account.
 */
public final class OptionHedger {

    private OptionHedger() {
    }

    /** The tool is offered while the session's features enable it. */
    public static boolean isAvailable() {
        return AppContext.isActive() && AppContext.getInstance().getFeatures().isEnabled("OptionHedger");
    }
}
