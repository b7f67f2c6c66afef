package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

/**
 * Logs the contracts that the session knows, one a line.
 */
class SimulationMgr$38 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$38(HotkeyPanelHelper outer) {
        super("Log contracts");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        new PositionsListener(this, app).execute(app.getContracts().getContracts());
    }
}
