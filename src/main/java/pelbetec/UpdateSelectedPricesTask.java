package pelbetec;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionContext;

import trader.common.OrderList;
import trader.common.hotkey.HotkeyHandler;
import trader.order.UpdatePricesParameters;

/**
 * Gives the selected orders new prices by the parameters of the action.
 */
class UpdateSelectedPricesTask implements SelectionHandler {
    final UpdatePricesAction owner;
    final UpdatePricesParameters params;

    UpdateSelectedPricesTask(UpdatePricesAction owner, UpdatePricesParameters params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void handle(HotkeyHandler hotkeyHandler, SelectionContext selection) {
        OrderList orders = new OrderList();
        for (SelectedItem item : selection.getItems()) {
            if (item.hasOrder()) {
                orders.add(item.getContract());
            }
        }
        if (!orders.isEmpty()) {
            hotkeyHandler.updatePrices(orders, params);
        }
    }
}
