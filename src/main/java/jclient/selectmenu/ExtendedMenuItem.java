/*
 * A menu item fixed to the EXTENDED instrument kind and labelled with that kind's label.
 */
package jclient.selectmenu;

import jfix.InstrumentDetails;
import jfix.InstrumentLabels;

public class ExtendedMenuItem extends MenuItemBase {
    public ExtendedMenuItem(MenuItemInfo info) {
        super(info, InstrumentLabels.labelOf(InstrumentDetails.EXTENDED), InstrumentDetails.EXTENDED);
    }
}
