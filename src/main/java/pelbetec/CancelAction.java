package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TimeTagLabels;

/**
 * Cancels the selected orders.
 */
public class CancelAction extends OrderHotkeyAction {

    public CancelAction() {
        super(TimeTagLabels.CANCEL, TimeTagLabels.CANCEL);
    }

    @Override
    public void perform(AppContext app, Component component) throws ActionException {
        processOrders(component, new CancelHotkeyHandler());
    }
}
