package ia.greeks;

import jclient.ClientFrame;
import jclient.WindowDescriptor;

import trader.common.tag.ActionTag;
import trader.constrained.WindowLauncher;

/**
 * Opens the window of the option greeks.
 */
public class GreeksWindow extends WindowLauncher {

    public static final String NAME = "Greeks";
    private static final ActionTag TAG = new ActionTag("GREEKS");

    @Override
    public ActionTag getActionTag() {
        return TAG;
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** The window opens in a frame of its own, never in another tool's frame. */
    @Override
    protected boolean canShowIn(ClientFrame frame) {
        return false;
    }

    @Override
    public void open(int windowNr, boolean replace) {
        openWindow(windowNr, getName(), new WindowDescriptor(getName()));
    }
}
