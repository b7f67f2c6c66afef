package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.ClientFrame;

/**
 * Closes the frame of the desktop that has the frame label.
 */
class SimulationMgr$247 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$247(HotkeyPanelHelper outer) {
        super("Close labelled frame");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        ClientFrame frame = app.getDesktop().find(new ZebNameFilterSecond(this));
        if (frame == null) {
            log().write("No labelled frame");
        } else {
            frame.dispose();
        }
    }
}
