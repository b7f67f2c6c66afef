/*
 * Hands the current selection to the tab's page notifier so it can be pasted later. takeAction
 * picks what to copy by trying the component's type first, then any selected items, then the
 * enclosing window, and finally the tab's current selection. copySelections turns a calendar's
 * selected items into a contract array. The action is always visible; on portfolio pages,
 * availability depends on whether the focused row's kind is copyable.
 */
package pelbetec;

import feature.calendars.ui.CalendarTable;

import java.awt.Component;
import java.awt.Window;

import jbook.BookWindow;

import jclient.ApplicationMode;
import jclient.CustomTable;
import jclient.PageNotifier;
import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.page.RowTable;
import jclient.popup.CopyRules;

import pelbetec.selection.CopySupport;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionSource;

import veldaren.contract.SelectionType;

import jutils.ErrorLog;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;
import trader.tab.TabContext;
import trader.tab.MultiTabFrame;

import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;

/**
 * Copies the selected rows or contracts for later paste actions.
 */
public class PageEditCopy extends HotkeyAction implements SelectionFilter, CopySupport {
	public static final ActionDescriptor COPY_ACTION = new ActionDescriptor(PageEditCopy.class,TimeTagLabels.EDIT_COPY_ACTION);

    @Override
    public String getTitle() {
        return TimeTagLabels.EDIT_COPY.getLabel();
    }

    @Override
    public SelectorFeature getSelector() {
        return FeatureKey.EDIT;
    }

    private TabContext getTab() {
    	return getAppContext().getTabContext();
    }

    public PageEditCopy() {
        super(TimeTagLabels.EDIT_COPY.getKey(), TimeTagLabels.EDIT_COPY_KEY, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void takeAction(AppContext cm, final Component comp) {
        PageNotifier pageNotifier = getTab().getPageNotifier();

		Window w = ErrorLog.getWindow(comp);
		SelectedItem[] items = getSelections(comp);

		// The checks run in order and only the first match copies. Table components are handled
		// before selections, and selections before windows.
		if (comp instanceof RowTable) {
			pageNotifier.copy(((RowTable) comp).getSelectedRowObjects(), null);
		} else if (comp instanceof CalendarTable) {
			CalendarTable calendarTable = (CalendarTable) comp;
			this.copySelections(calendarTable.selectionProvider());
		} else if (comp instanceof CustomTable) {
			pageNotifier.copy((CustomTable) comp);
		} else if (comp instanceof SelectionSource || items != null && items.length > 0) {
			if (items == null) {
				SelectionSource mc = (SelectionSource) comp;
				items = mc.getSelections(SelectionType.ALL);
			}
			pageNotifier.copy(items);
		}
		else if (w instanceof MultiTabFrame) {
			MarketDataContract[] contracts = getSelectedContracts((MultiTabFrame) w);
			if (contracts != null) {
				pageNotifier.copy(contracts);
			}
		} else if (w instanceof BookWindow) {
			MarketDataContract contract = ((BookWindow) w).getContract();
			if (!MarketDataContract.isEmpty(contract)) {
	    		pageNotifier.copy(new MarketDataContract[] { contract });
			}
        } else {
        	// This is the fallback for any other window, including a null one, since instanceof is
        	// false for null.
        	pageNotifier.copy(getTab().getCurrentSelection());
        }
    }

    public void copySelections(SelectionMode selProv) {
        PageNotifier pageNotifier = getTab().getPageNotifier();
        SelectedItem[] selections = selProv.getSelectedItems();
        // An empty selection copies nothing. Otherwise each item's contract is copied in selection
        // order; for example, three items give a three-element array.
        if (selections.length <= 0)
            return;
        MarketDataContract[] contracts = new MarketDataContract[selections.length];
        for (int i = 0; i < selections.length; i++) {
        	contracts[i] = selections[i].getContract();
        }
        pageNotifier.copy(contracts);
    }

    @Override
    public boolean isVisibleFor(Selection selection) {
        return true;
    }

    @Override
    public boolean isAvailableFor(Selection selection) {
        // With no focused row the action is available. Only portfolio pages restrict it, based on
        // the focused row's kind.
        if (selection.getFocusedRow() == null)
            return true;
        if (selection.getContext().isPortfolioPage()) {
            return CopyRules.isCopyable(selection.getFocusedRow().getRowKind());
        }
        return true;
    }
}
