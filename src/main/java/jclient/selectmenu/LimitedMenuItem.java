/*
 * A menu item fixed to the LIMITED instrument kind and labelled with that kind's label.
 */
package jclient.selectmenu;

import jfix.InstrumentDetails;
import jfix.InstrumentLabels;

public class LimitedMenuItem extends MenuItemBase {
    public LimitedMenuItem(MenuItemInfo info) {
        super(info, InstrumentLabels.labelOf(InstrumentDetails.LIMITED), InstrumentDetails.LIMITED);
    }
}
