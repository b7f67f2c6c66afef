package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.AppContext;

/**
 * Sets the allow-orders and market rule of an exchange's combo rules to the values that the user
 * types, and logs the rules before and after.
 */
class SimulationMgr$12 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$12(HotkeyPanelHelper outer) {
        super("Edit combo rules");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        String exchange = JOptionPane.showInputDialog(component, "Exchange");
        if (exchange == null) {
            return;
        }
        String allowOrders = JOptionPane.showInputDialog(component, "Allow orders");
        String marketRule = allowOrders == null ? null : JOptionPane.showInputDialog(component, "Market rule");
        if (marketRule == null) {
            return;
        }
        SimulationMgr$13.requestRules(this, exchange.trim(), new TextEditCallback(this, allowOrders, marketRule));
    }
}
