package pelbetec;

import java.awt.Component;

import jclient.MarketDataContract;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionMode;

import jutils.ErrorLog;
import jutils.ValueCallback;

import trader.common.hotkey.HotkeyHandler;

/**
 * Receives the contract that a create order action looked up and hands it, as the selected item,
 * to the hotkey handler of the component the action was started in.
 */
class OrderContractCallback implements ValueCallback<MarketDataContract> {
    private final CreateOrderAction m_action;
    private final Component m_component;
    private final SelectionMode m_mode;

    /**
     * @param mode the selection mode of the item, null for that of the component
     */
    OrderContractCallback(CreateOrderAction action, Component component, SelectionMode mode) {
        m_action = action;
        m_component = component;
        m_mode = mode;
    }

    @Override
    public void accept(MarketDataContract contract) {
        HotkeyHandler handler = HotkeyAction.getHotkeyHandler(m_component);
        if (contract == null || handler == null) {
            return;
        }
        SelectionMode mode = m_mode != null ? m_mode : HotkeyAction.getSelectionMode(m_component);
        try {
            handler.handle(m_action, new SelectedItem[] { new SelectedItem(contract, null, mode) });
        } catch (ActionException e) {
            ErrorLog.error(e);
        }
    }
}
