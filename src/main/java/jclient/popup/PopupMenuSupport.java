package jclient.popup;

import java.util.function.Supplier;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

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

    /**
     * While the menu is open, a hotkey of the manager runs its action on the component that the
     * menu was opened on, where the page allows the trade menu, and closes the menu.
     */
    public static void bindHotkeys(Supplier<? extends JPopupMenu> helper, final HotkeyMgr hotkeyMgr, final Context context) {
        final JPopupMenu menu = helper.get();
        if (hotkeyMgr == null || !context.canShowTradeMenu()) {
            return;
        }
        menu.addMenuKeyListener(new MenuKeyListener() {
            @Override
            public void menuKeyPressed(MenuKeyEvent e) {
                if (menu.isVisible() && hotkeyMgr.processKey(e, menu.getInvoker())) {
                    menu.setVisible(false);
                    e.consume();
                }
            }

            @Override
            public void menuKeyTyped(MenuKeyEvent e) {
            }

            @Override
            public void menuKeyReleased(MenuKeyEvent e) {
            }
        });
    }

    private static void addItem(TitledMenu menu, JMenuItem item) {
        if (item != null) {
            menu.add(item);
        }
    }
}
