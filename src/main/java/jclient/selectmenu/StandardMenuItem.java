/*
 * A menu item fixed to the STANDARD instrument kind and labelled with that kind's label.
 */
package jclient.selectmenu;

import jfix.InstrumentDetails;
import jfix.InstrumentLabels;

public class StandardMenuItem extends MenuItemBase {
    public StandardMenuItem(MenuItemInfo info) {
        super(info, InstrumentLabels.labelOf(InstrumentDetails.STANDARD), InstrumentDetails.STANDARD);
    }
}
