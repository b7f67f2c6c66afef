package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.AppContext;

/**
 * Writes the combo rules of the exchange that the user types to the session's log.
 */
class SimulationMgr$14 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$14(HotkeyPanelHelper outer) {
        super("Log combo rules");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        String exchange = JOptionPane.showInputDialog(component, "Exchange");
        if (exchange != null) {
            SimulationMgr$13.requestRules(this, exchange.trim(), new ComboLogListener(this));
        }
    }
}
