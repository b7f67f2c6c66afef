/*
 * Opens a scale trader when exactly one order is selected, and otherwise passes the selection to a
 * fixed list of handlers. takeAction checks hasSelectedOrder first, and handleSelection receives
 * ACTIONS only when that check fails. isVisibleFor requires a page model, a non-pending context
 * that allows creating orders, tradable items or the trading page, and a selection that is neither
 * hidden nor read-only. isAvailableFor excludes the two quote-table contexts.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.PageModel;
import jclient.AppContext;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;

/**
 * 打开订单票, 或为单个选中的订单打开 scale trader
 */
public class OrderTicketAction extends HotkeyAction implements SelectionFilter {
    public static final ActionTag TAG = TimeTagLabels.ORDER_TICKET;
   

    private static final SelectedOrderHandler quoteTableAction = new OrderEntryHandler();
    private static final ContractOperation orderEntryAction = new OrderEntryOperation();
    private static final SelectionHandler accumulateAction = new FirstContractHandler();
    /**
     * These static handlers are shared by every instance and are handed to handleSelection in this
     * order: the order-entry handler, the order-entry operation, then the first-contract handler.
     */
    private static final SelectionCallback[] ACTIONS = new SelectionCallback[] { quoteTableAction, orderEntryAction, accumulateAction };

    public static final ActionDescriptor ORDER_TICKET_ACTION = new ActionDescriptor(OrderTicketAction.class, TAG);
    public static final ActionDescriptor ORDER_TICKET_HOTKEY_ACTION = new ActionDescriptor(OrderTicketAction.class, TimeTagLabels.ORDER_TICKET_HOTKEY);

    @Override
	public String getTitle() {
        return TAG.getLabel();
    }

    @Override
    public SelectorFeature getSelector() {
        return FeatureKey.ORDER_TICKET;
    }

    public OrderTicketAction() {
        super(TAG, TAG, ApplicationMode.TRADING);
    }

    /**
     * The scale trader path returns early, so the handler list is never consulted for a single
     * selected order.
     */
    @Override
    public void takeAction(AppContext cm, Component comp) {
    	//1. 选中了一行,则open scale trader
    	if (hasSelectedOrder(cm, comp)) {
    		openScaleTrader(cm,comp);
    		return;
    	}

        //2. 显示普通的 Order Ticket窗口
        handleSelection(comp, ACTIONS);
    }

    /**
     * A new ScaleTraderAction is created on each call and receives the same context and component.
     */
    private void openScaleTrader(AppContext cm, Component comp) {
    	new ScaleTraderAction().takeAction(cm,comp);
	}

    private boolean hasSelectedOrder(AppContext cm, Component comp) {
    	final SelectedItem[] items = SelectionGroups.filter(getSelections(comp), SelectionRules.ANY);
    	final PageModel pageInfo = cm.getPageModel();
    	// True only for exactly one selected item that is an order, on a page whose model exists
    	// and supports orders. For example, two selected orders, or one order with no page model,
    	// fall through to the normal ticket.
    	return (items!=null && items.length==1 && items[0].isOrder() && pageInfo!=null && pageInfo.supportsOrders());
	}

    @Override
    public boolean isVisibleFor(Selection selection) {
        if (getAppContext().getPageModel() == null)
            return false;

        if (selection.getContext().isPendingPage()) {
            return false;
        }
        if (!selection.getContext().canCreateOrders()) {
            return false;
        }
        // Non-tradable items are still accepted on the trading page; in any other context they
        // hide the action.
        if (!SelectionGroups.matches(selection.getItems(), SelectionRules.TRADABLE)) {
            if (selection.getContext() != Context.TRADING_PAGE) {
                return false;
            }
        }

        if (selection.isHidden()) {
            return false;
        }
        if (selection.isReadOnly()) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isAvailableFor(Selection selection) {
        // The ticket is not offered from its own two quote tables. In every other context,
        // availability depends only on whether the selection is hidden.
        if (selection.getContext() == Context.ORDER_TICKET_QUOTE_TABLE) {
            return false;
        }
        if (selection.getContext() == Context.ACCUMULATE_DISTRIBUTE_QUOTE_TABLE) {
            return false;
        }
        return !selection.isHidden();
    }
}
