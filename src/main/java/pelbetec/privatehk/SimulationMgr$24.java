package pelbetec.privatehk;

import java.awt.Component;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;

/**
 * Loads the partition tree of the session's account and logs how it looks.
 */
class SimulationMgr$24 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$24(HotkeyPanelHelper outer) {
        super("Log partition tree");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        appendLog(this, "Loading the partition tree of " + app.getCurrentAccount());
        PartitionContext.instance().loadTree(new Partition(new AccountSpec(app.getCurrentAccount(), null)), new TreeCallback(this));
    }

    static void appendLog(SimulationMgr$24 action, String text) {
        action.log().write(text);
    }

    static void complete(SimulationMgr$24 action) {
        action.log().write(action.getDisplayName() + " done");
    }
}
