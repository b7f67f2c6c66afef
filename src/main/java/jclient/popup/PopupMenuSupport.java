package jclient.popup;

import javax.swing.JMenuItem;

import feature.selector.SelectorFeature;

import pelbetec.CreateTicketAction;
import pelbetec.HotkeyMgr;
import pelbetec.OptionTraderAction;
import pelbetec.OrderTicketAction;
import pelbetec.SetAlarmAction;
import pelbetec.selection.Context;

import veldaren.TitledMenu;

/**
 * Builds the parts of a ticker popup menu: its trade and tools submenus, and items that follow a
 * feature of the feature selector.
 */
public final class PopupMenuSupport {
    private PopupMenuSupport() {
    }

    /**
     * Marks the item as the feature's; while the feature is switched off the item is hidden.
     */
    public static JMenuItem withFeature(JMenuItem item, SelectorFeature feature) {
        if (item != null && feature != null) {
            item.putClientProperty(SelectorFeature.class, feature);
            item.setVisible(feature.isEnabled());
        }
        return item;
    }

    /**
     * Fills the trade menu: where the page creates orders, a buy and a sell ticket for the
     * selected contract and the order ticket.
     */
    public static TitledMenu fillTradeMenu(TitledMenu menu, HotkeyMgr hotkeyMgr, Context context) {
        if (context.canCreateOrders()) {
            menu.add(CreateTicketAction.createMenuItem(hotkeyMgr, '1'));
            menu.add(CreateTicketAction.createMenuItem(hotkeyMgr, '2'));
            addItem(menu, OrderTicketAction.ORDER_TICKET_ACTION.createMenuItem(hotkeyMgr));
        }
        return menu;
    }

    /** Fills the tools menu: the option trader and an alarm for the selected contract. */
    public static TitledMenu fillToolsMenu(TitledMenu menu, HotkeyMgr hotkeyMgr) {
        addItem(menu, OptionTraderAction.TRADER_ACTION.createMenuItem(hotkeyMgr));
        addItem(menu, SetAlarmAction.setAlarmAction.createMenuItem(hotkeyMgr));
        return menu;
    }

    private static void addItem(TitledMenu menu, JMenuItem item) {
        if (item != null) {
            menu.add(item);
        }
    }
}
