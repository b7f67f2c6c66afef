package pelbetec;

import javax.swing.JOptionPane;

import belvalio.OrderDefault;

import feature.configure.order.OrderDefaultsPanel;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.OrderDefaults;

import pelbetec.selection.DetailSelection;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

/**
 * Opens the order defaults of the selected contract: the account's preset for the contract's kind
 * of instrument (OrderDefaults.get, made on first use), in the order defaults panel; "OK" keeps the
 * changes in the preset and makes it the preset that new orders start from (OrderDefaults.keep).
 */
final class DefaultsHandlerImpl implements DefaultsHandler {

    @Override
    public void execute(HotkeyHandler hotkeyHandler, DetailSelection selection) {
        if (selection.hasContract()) {
            MarketDataContract contract = selection.getContract();
            String account = AppContext.getInstance().getCurrentAccount();
            OrderDefaults defaults = AppContext.getInstance().getOrderSettings().getOrderDefaults();
            OrderDefault preset = defaults.get(account, contract.getInstrumentDetails());
            OrderDefaultsPanel panel = new OrderDefaultsPanel();
            panel.populate(preset, true);
            if (JOptionPane.showConfirmDialog(hotkeyHandler.getFrame(), panel, TimeTagLabels.CONFIGURE_ORDER_DEFAULTS.getText(),
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
                panel.applyToOrder(preset);
                defaults.keep(account, preset);
            }
        }
    }
}
