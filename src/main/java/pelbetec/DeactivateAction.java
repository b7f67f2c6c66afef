/*
 * Deactivates selected orders: performAction calls runOrderHandler with a shared
 * DeactivateOrderFilter as the save strategy and a shared DeactivateResultHandler for the results.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.OrderSaveStrategy;

import trader.common.tag.TimeTagLabels;

public class DeactivateAction extends OrderHotkeyAction {
    private static final long serialVersionUID = 1L;

    public static final OrderSaveStrategy DEACTIVATE_HANDLER = new DeactivateOrderFilter();
    public static final SelectedOrderHandler RESULT_HANDLER = new DeactivateResultHandler();

    public DeactivateAction() {
        // DEACTIVATE is passed as both tags to the superclass.
        super(TimeTagLabels.DEACTIVATE, TimeTagLabels.DEACTIVATE);
    }

    @Override
    public void performAction(AppContext context, Component component)
            throws ActionException {
        runOrderHandler(component, RESULT_HANDLER, DEACTIVATE_HANDLER);
    }
}
