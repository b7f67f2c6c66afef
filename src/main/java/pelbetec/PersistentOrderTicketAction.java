/*
 * Routes a trigger to one of several handler lists depending on where it came from. takeAction
 * opens a scale trader when exactly one order is selected, and uses a two-handler list when the
 * component belongs to the hotkey popup. Otherwise it calls handleSelection with either the
 * accumulate operation and the POPUP rule, when inside a popup menu opened from a MenuButton, or
 * the full ACTIONS list and the ANY rule, passing the desktop context in both cases. Availability
 * starts from the persistent ticket setting and excludes the quote-table and order-entry contexts.
 */
package pelbetec;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.ApplicationMode;
import jclient.PageModel;
import jclient.ColorUtil;
import jclient.AppContext;
import jclient.action.ui2menu.MenuButton;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import feature.desktop.DesktopConfigUtil;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

public class PersistentOrderTicketAction extends HotkeyAction implements SelectionFilter {

    private static final SelectedOrderHandler quoteTableAction = new DeleteHotkeyHandler();
    private static final ContractOperation scaleAction = new ExecuteHotkeyHandler();
    private static final SelectionHandler orderEntryAction = new OrderEntrySelectionHandler();
    private static final ContractOperation accumulateAction = new AccumulateOperation();
    /**
     * Four shared handlers. The full list is used outside popups, while the popup paths in
     * takeAction pass subsets of it.
     */
    private static final SelectionCallback[] ACTIONS = new SelectionCallback[] { quoteTableAction, scaleAction, orderEntryAction, accumulateAction };

    public static final ActionDescriptor PERSISTENT_ORDER_TICKET_ACTION = new ActionDescriptor(PersistentOrderTicketAction.class, TimeTagLabels.PERSISTENT_ORDER_TICKET);

    @Override
	public String getTitle() {
        return TimeTagLabels.ORDER_TICKET.getLabel();
    }

    public PersistentOrderTicketAction() {
        super(TimeTagLabels.ORDER_TICKET, TimeTagLabels.ORDER_TICKET, ApplicationMode.TRADING);
    }

    @Override
    public void takeAction(AppContext cm, Component comp) {
        final boolean bHasSelectedOrder = hasSelectedOrder(cm, comp);
        if (bHasSelectedOrder) {
        	openScaleTrader(cm,comp);
            return;
        } else if (HotkeyPopupMenu.contains(comp)) {
            handleSelection(comp, new SelectionCallback[] { accumulateAction, orderEntryAction });
            return;
        }

        // A popup menu counts only if its invoker is a MenuButton; components in other popups get
        // the full ACTIONS list with the ANY rule.
        final boolean isInPopupMenu = isInPopupMenu(comp);
        handleSelection(comp,
                isInPopupMenu ? new SelectionCallback[] { accumulateAction } : ACTIONS,
                isInPopupMenu ? SelectionRules.POPUP : SelectionRules.ANY,
                DesktopConfigUtil.getDesktopContext(comp));
    }

    private static boolean isInPopupMenu(Component comp) {
        // Uses the component itself when it is a JPopupMenu, otherwise its nearest JPopupMenu
        // ancestor. Having no such ancestor means the component is not in a popup menu.
        JPopupMenu popupMenu = comp instanceof JPopupMenu ? (JPopupMenu) comp
                : (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, comp);
        if (popupMenu == null)
            return false;
        // The menu is passed through ColorUtil before its invoker is read, so the invoker test
        // applies to the resolved menu.
        popupMenu = ColorUtil.resolveMenu(popupMenu);

        final Component invoker = popupMenu.getInvoker();
        if (invoker == null)
            return false;

        return invoker instanceof MenuButton;
    }

    private static void openScaleTrader(AppContext cm, Component comp) {
    	new ScaleTraderAction().takeAction(cm,comp);
	}

    private static boolean hasSelectedOrder(AppContext cm, Component comp) {
    	final SelectedItem[] items = SelectionGroups.filter(getSelections(comp), SelectionRules.ANY);
    	final PageModel pageInfo = cm.getPageModel();
    	// Same test as in OrderTicketAction: exactly one selected item that is an order, on a page
    	// whose model exists and supports orders.
    	return (items!=null && items.length==1 && items[0].isOrder() && pageInfo!=null && pageInfo.supportsOrders());
	}

    @Override
    public boolean isVisibleFor(Selection selection) {
        // Visibility starts from whether the items match TRADABLE, is forced true on the trading
        // page, and is then overridden by a hidden selection. Unlike OrderTicketAction, there is
        // no page model, pending-page, order-creation or read-only check here.
        boolean visible = SelectionGroups.matches(selection.getItems(), SelectionRules.TRADABLE);
        if (!visible) {
            if (selection.getContext() == Context.TRADING_PAGE) {
                visible = true;
            }
        }

        if (selection.isHidden()) {
            visible = false;
        }
        return visible;
    }

    @Override
    public boolean isAvailableFor(Selection selection) {
        final AppContext cm = getAppContext();
        // The setting is the starting value, and each excluded context or a hidden selection can
        // only force it to false. A disabled setting therefore always yields false.
        boolean visible = cm.getSettings().isPersistentTicketEnabled();
        if (selection.getContext() ==Context.ORDER_TICKET_QUOTE_TABLE) {
            visible = false;
        }
        if (selection.getContext() == Context.ACCUMULATE_DISTRIBUTE_QUOTE_TABLE) {
            visible = false;
        }
        if (selection.getContext() == Context.ORDER_ENTRY) {
            visible = false;
        }

        if (selection.isHidden()) {
            visible = false;
        }
        return visible;
    }
}
