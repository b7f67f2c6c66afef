package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.ClientFrame;

/**
 * Logs whether the desktop holds a frame that has the frame label.
 */
class SimulationMgr$248 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$248(HotkeyPanelHelper outer) {
        super("Find labelled frame");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        ClientFrame frame = app.getDesktop().find(new ZebNameFilterThird(this));
        log().write(frame == null ? "No labelled frame" : "Labelled frame: " + frame.getTitle());
    }
}
