package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import talrenex.Execution;

/**
 * Gives the ES future trades of the session an edit of their size to one contract, so the size
 * edit of the trades window can be tried on them.
 */
class SimulationMgr$143 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$143(HotkeyPanelHelper outer) {
        super("Edit ES trade sizes");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        TradeSizeModifier modifier = new TradeSizeModifier(this);
        for (Execution execution : app.getTrades().getAll()) {
            modifier.onTrade(execution, false);
        }
    }

    static SimulationSession session() {
        return SimulationSession.main();
    }
}
