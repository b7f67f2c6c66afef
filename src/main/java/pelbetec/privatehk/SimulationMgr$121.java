package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.AppContext;

import jfix.ContractRef;

/**
 * Applies a permissions message that the user types, fields separated by '|', to the market data
 * and the study permissions of the simulated session.
 */
class SimulationMgr$121 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$121(HotkeyPanelHelper outer) {
        super("Update permissions");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        String text = JOptionPane.showInputDialog(component, "Permissions message");
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        ContractRef ref = new ContractRef(text.trim().replace('|', '\u0001'));
        schedule(component, new MdPermissionUpdateTask(this, ref));
        schedule(component, new StudyPermissionUpdateTask(this, ref));
    }

    static SimulationSession.PermissionStore marketDataPermissions() {
        return SimulationSession.main().services().marketDataPermissions();
    }

    static SimulationSession.PermissionStore studyPermissions() {
        return SimulationSession.main().services().studyPermissions();
    }
}
