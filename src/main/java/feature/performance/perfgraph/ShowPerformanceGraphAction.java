/*
 * Menu and hotkey action that opens a graph window for the selected contract. perform reads the
 * selected contract, builds window settings and opens them through the window manager. isEnabled
 * and isVisible rely on isInvalidSelection. That method returns true for a null selection, an
 * empty selection, an empty contract or a combo contract, and false for a CustomSpread source or
 * any other contract. Visibility also requires a writable selection, a context other than
 * PERFORMANCE_GRAPH, and supported items.
 */
package feature.performance.perfgraph;

import feature.customspread.CustomSpread;

import java.awt.Component;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.MarketDataContract;
import jclient.action.ActionMenuHolder;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionTarget;

import belvalio.WindowsSettings;

import trader.action.ConfigAction;
import trader.common.ActionCategory;
import trader.common.ActionKeys;
import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

/**
 * Action to open a Strategy Performance Graph window.
 */
public class ShowPerformanceGraphAction extends HotkeyAction implements SelectionFilter {

	/**
	 * The descriptor ties this action class to the PERFORMANCE_GRAPH label.
	 */
	public static final ActionDescriptor ACTION = new ActionDescriptor(ShowPerformanceGraphAction.class, TimeTagLabels.PERFORMANCE_GRAPH);
	/**
	 * One menu context is shared by createAction and createMenuItem, so both the menu item and its
	 * action use the same menu key.
	 */
	private static final ActionCategory menuContext = ActionKeys.PERFORMANCE_GRAPH_MENU;

	public ShowPerformanceGraphAction() {
		super(TimeTagLabels.PERFORMANCE_GRAPH, true, ApplicationMode.FINANCIAL_DATA);
	}

	/**
	 * The selected contract goes through PerformanceGraphWindows.createSettings, which turns any
	 * non-combo contract into MarketDataContract.EMPTY.
	 */
	@Override
	public void perform(AppContext app, Component source) {
		MarketDataContract spread = getSelectedContract(source);
		WindowsSettings settings = PerformanceGraphWindows.createSettings(SelectionTarget.forComponent(source), spread);
		app.getWindowManager().open(settings);
	}

	private static ConfigAction createAction(HotkeyMgr target) {
		return new ConfigAction(target, new ShowPerformanceGraphAction(), TimeTagLabels.PERFORMANCE_GRAPH, menuContext);
	}

	public static JMenuItem createMenuItem(HotkeyMgr mgr) {
		return ActionMenuHolder.createItem(TimeTagLabels.PERFORMANCE_GRAPH, menuContext.getMenuKey(), createAction(mgr), null);
	}

	@Override
	public boolean isEnabled(Selection selection) {
		// Example: a null selection gives true && true, which is enabled. A read-only selection
		// holding a combo contract is disabled.
		return isInvalidSelection(selection) && (selection == null || !selection.isReadOnly());
	}

	@Override
	public boolean isVisible(Selection selection) {
		boolean accepted = isInvalidSelection(selection);
		// With a null selection, visibility equals the result of isInvalidSelection, which is true
		// for null.
		if (selection == null) {
			return accepted;
		}
		if (selection.isReadOnly()) {
			return false;
		}
		// The action is hidden inside the graph's own selection context, so a graph window does
		// not offer to open another graph.
		return selection.getContext() != Context.PERFORMANCE_GRAPH && accepted && supportsItems(selection.getItems());
	}

	public static boolean isInvalidSelection(Selection selection) {
		if (selection == null) {
			return true;
		}
		SelectedItem[] selectedItems = selection.getItems();
		if (selectedItems == null || selectedItems.length == 0) {
			return true;
		}
		// Only the first selected item is examined; any further items do not affect the result.
		SelectedItem selectedItem = selection.getItems()[0];
		Object source = selection.getItems()[0].getSource();
		// A CustomSpread source returns false before its contract is looked at.
		if (source instanceof CustomSpread) {
			return false;
		}
		MarketDataContract spread = selectedItem.getContract();
		// Example: a combo contract returns true here, while a single-stock contract reaches the
		// final false.
		if (MarketDataContract.isEmpty(spread) || (spread.getSecType().isCombo())) {
			return true;
		}
		return false;
	}
}
