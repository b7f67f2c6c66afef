/*
 * A menu item for the ROUTED kind. When the info's router is a MenuRouter, it opens that router
 * with the info's label and flags; any other router falls back to the base action.
 */
package jclient.selectmenu;

import java.awt.event.ActionEvent;

import jfix.InstrumentDetails;
import jfix.InstrumentLabels;

class RoutedMenuItem extends MenuItemBase {
    public RoutedMenuItem(MenuItemInfo info) {
        super(info, InstrumentLabels.labelOf(InstrumentDetails.ROUTED), InstrumentDetails.ROUTED);
    }
    
    @Override
    public void onAction(ActionEvent ev) {
        if (info.getRouter() instanceof MenuRouter) {
            MenuRouter router = (MenuRouter)(info.getRouter());
            
            router.openFor(
                    info.getLabel(), 
                    null, 
                    null, 
                    info.getFlags(), 
                    InstrumentDetails.ROUTED, false, 
                    null
            );
        }
        else
            super.onAction(ev);
    }
}
