package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.ClientFrame;

/**
 * Brings the frame of the desktop that has the frame label to the front.
 */
class SimulationMgr$246 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$246(HotkeyPanelHelper outer) {
        super("Show labelled frame");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        ClientFrame frame = app.getDesktop().find(new ZebNameFilter(this));
        if (frame == null) {
            log().write("No labelled frame");
        } else {
            frame.toFront();
        }
    }
}
