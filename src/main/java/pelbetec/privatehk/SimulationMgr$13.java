package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.AppContext;

import feature.combo.ComboConfigMgr;
import feature.combo.ConfigCallback;

/**
 * Clears the allow-orders and market rule of the combo rules of the exchange that the user types.
 */
class SimulationMgr$13 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$13(HotkeyPanelHelper outer) {
        super("Clear combo rules");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        String exchange = JOptionPane.showInputDialog(component, "Exchange");
        if (exchange != null) {
            requestRules(this, exchange.trim(), new ClearComboCallback(this));
        }
    }

    /** Hands the combo rules of the exchange to the callback, once they are loaded. */
    static void requestRules(PrivateHotkeyAction action, String exchange, ConfigCallback callback) {
        ComboConfigMgr mgr = ComboConfigMgr.instance();
        if (mgr == null) {
            action.log().write("No combo configuration in this session");
        } else {
            mgr.requestConfig(exchange, callback);
        }
    }
}
