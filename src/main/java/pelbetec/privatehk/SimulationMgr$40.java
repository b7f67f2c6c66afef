package pelbetec.privatehk;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.Contract2;

/**
 * Writes the contracts of the session that hold a position, with their quotes, position and average
 * cost, to the session's log.
 */
class SimulationMgr$40 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$40(HotkeyPanelHelper outer) {
        super("Log positions");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        List<Contract2> held = new ArrayList<Contract2>();
        for (Contract2 contract : app.getContracts().getContracts()) {
            if (contract.getPosition() != 0) {
                held.add(contract);
            }
        }
        new PositionLogConsumer(this).execute(held);
    }
}
