package feature.namedef;

import belvalio.OrderDefault;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.OrderCreator;

import jfix.AllocationAccount;

import jutils.ErrorLog;

import trader.order.OrderSource;

/**
 * Starts orders from an account's order defaults: the order is made for the contract and is not
 * transmitted (the order manager keeps only the orders that it sends).
 */
public final class OrderLauncher {
    private OrderLauncher() {
    }

    /** The terms of a new order that starts from the defaults, for the defaults' account when they name one. */
    public static OrderCreator fromDefault(OrderDefault orderDefault) {
        OrderCreator creator = new OrderCreator(OrderSource.OTHER_WINDOW);
        creator.setAutoSubmit(false);
        creator.setPreview(false);
        creator.setHidden(orderDefault.getAttributes().isHiddenOrder());
        String account = orderDefault.getAttributes().getAccount();
        if (ErrorLog.hasText(account)) {
            creator.setAccount(new AllocationAccount(account, false));
        }
        return creator;
    }

    /** Makes the order for the contract; a null contract gives an order without one. */
    public static void launch(OrderCreator creator, MarketDataContract contract) {
        AppContext.getInstance().getOrderManager().placeOrder(contract, creator, null);
    }
}
