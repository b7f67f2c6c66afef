/*
 * Hotkey action that saves the selected orders. Activation passes the component, a shared
 * SaveOrderHandler and a shared DefaultOrderSaveStrategy to processAndSaveOrders.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.OrderSaveStrategy;

import trader.common.tag.GlobalResorces;

public class SaveOrderAction extends OrderHotkeyAction {

     /**
      * Both static instances are shared by every SaveOrderAction object.
      */
     public static final OrderSaveStrategy saveOrderStrategy = new DefaultOrderSaveStrategy();

     public static final SelectedOrderHandler saveOrderAction = new SaveOrderHandler();

    public SaveOrderAction() {
        super(GlobalResorces.SAVE_ORDER, GlobalResorces.SAVE_ORDER);
    }

    @Override
    public void onActivate(AppContext appContext,  Component component) throws ActionException {
        processAndSaveOrders(component, saveOrderAction, saveOrderStrategy);
    }
}
