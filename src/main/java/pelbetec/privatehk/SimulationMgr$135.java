package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.OrderList;

/**
 * Marks the positions of the selected contracts as tracked, or no longer tracked, in the simulated
 * session.
 */
class SimulationMgr$135 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$135(HotkeyPanelHelper outer) {
        super("Track positions");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        Contract2 contract = getSelectedContract(component);
        if (contract == null) {
            log().write("No contract selected");
            return;
        }
        int answer = JOptionPane.showConfirmDialog(component, "Track " + contract.getDescription() + "?", getDisplayName(),
                JOptionPane.YES_NO_CANCEL_OPTION);
        if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
            return;
        }
        OrderList contracts = new OrderList();
        contracts.add(contract);
        contracts.forEachItem(new SimulationTradeListener(this, answer == JOptionPane.YES_OPTION));
        log().write(session().services().positions().size() + " positions tracked");
    }

    static SimulationSession session() {
        return SimulationSession.main();
    }
}
