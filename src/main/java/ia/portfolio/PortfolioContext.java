package ia.portfolio;

import jclient.ClientFrame;
import jclient.WindowDescriptor;

import trader.common.tag.ActionTag;
import trader.constrained.WindowLauncher;

/**
 * Opens the portfolio windows of the risk navigator.
 */
public class PortfolioContext extends WindowLauncher {

    public static final String NAME = "IA_Portfolio";
    private static final ActionTag TAG = new ActionTag("IA_PORTFOLIO");

    @Override
    public ActionTag getActionTag() {
        return TAG;
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** Only portfolio frames show portfolios. */
    @Override
    protected boolean canShowIn(ClientFrame frame) {
        return frame instanceof AbstractPortfolioFrame;
    }

    @Override
    public void open(int windowNr, boolean replace) {
        openWindow(windowNr, getName(), new WindowDescriptor(getName()));
    }
}
