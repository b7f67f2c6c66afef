package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Quote;

import jibtypes.OrderState;

import trader.common.tag.TimeTagLabels;

/**
 * Sends every order of the window that was not sent yet.
 */
public class TransmitAllAction extends HotkeyAction {

    public TransmitAllAction() {
        super(TimeTagLabels.TRANSMIT_ALL, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, Component component) {
        for (Quote order : getWindowOrders(component)) {
            if (order.isDraft() || order.getState() == OrderState.INACTIVE) {
                appContext.getOrderManager().placeOrder(order, order.getAccount());
            }
        }
    }
}
