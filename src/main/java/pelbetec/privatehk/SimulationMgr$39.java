package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

/**
 * Gives the bonds among the session's contracts ratings of two agencies, walking down their
 * scales, so the rating columns and sorts can be tried.
 */
class SimulationMgr$39 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$39(HotkeyPanelHelper outer) {
        super("Simulate bond ratings");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        new RatingsListener(this).execute(app.getContracts().getContracts());
        log().write("Bond ratings set");
    }
}
