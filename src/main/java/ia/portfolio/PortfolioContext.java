package ia.portfolio;

import jclient.ClientFrame;

import trader.common.tag.ActionTag;
import trader.constrained.WindowLauncher;
import trader.tab.MultiTabFrame;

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

    /** Brings an open portfolio window to the front, or else opens a new what-if portfolio. */
    @Override
    public void open(int windowNr, boolean replace) {
        for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
            if (canShowIn(frame)) {
                frame.bringToFront();
                return;
            }
        }
        PortfolioWindows.getInstance().newWhatif(getServices().getWindowManager().getMainFrame());
    }
}
