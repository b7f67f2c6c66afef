/*
 * A menu item fixed to the GENERAL instrument kind and labelled with that kind's label.
 */
package jclient.selectmenu;

import jfix.InstrumentDetails;
import jfix.InstrumentLabels;

public class GeneralMenuItem extends MenuItemBase {
    public GeneralMenuItem(MenuItemInfo info) {
        super(info, InstrumentLabels.labelOf(InstrumentDetails.GENERAL), InstrumentDetails.GENERAL);
    }
}
