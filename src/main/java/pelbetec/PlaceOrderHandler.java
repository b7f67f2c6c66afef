/*
 * Order hotkey handler that places the given quote through the application's order manager, using
 * the quote's own account; the selection is not consulted.
 */
package pelbetec;

import jclient.AppContext;
import jclient.Quote;

import pelbetec.selection.SelectionContext;

import trader.common.hotkey.HotkeyHandler;

final class PlaceOrderHandler implements OrderItemHandler
{
    @Override
    public void execute(final HotkeyHandler hotkeyHandler, final Quote quote, final SelectionContext selection) {
        AppContext.getInstance().getOrderManager().placeOrder(quote, quote.getAccount());
    }
}
