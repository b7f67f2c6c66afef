/*
 * A menu item fixed to the CASH instrument kind and labelled with that kind's label.
 */
package jclient.selectmenu;

import jfix.InstrumentDetails;
import jfix.InstrumentLabels;

public class CashMenuItem extends MenuItemBase {
    public CashMenuItem(MenuItemInfo info) {
        super(info, InstrumentLabels.labelOf(InstrumentDetails.CASH), InstrumentDetails.CASH);
    }    
}
