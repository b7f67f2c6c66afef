/*
 * Presents each active content as one tab in a tabbed pane that ends with an add tab. Choosing the
 * add tab runs the action handler instead of selecting it. Tab changes reach the manager through
 * TabChangeListener, and contract changes of a content refresh its tab title through
 * TabAddHandler. Only the selected chart is subscribed, and selecting another desubscribes the
 * previous one.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;
import com.ib.chart.gui.ContractChartPanel;
import com.ib.chart.gui.IconHolder;
import com.ib.chart.gui.SubChartContentPanel.ObservableProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import jclient.ApplicationMode;
import jclient.MarketDataContract;

import jcolumn.style.StyleDecoratedRenderer;

import jfix.InstrumentDetails;

import veldaren.JtsTabbedPane;

import jutils.ChartDebugLog;
import jutils.ChartLogWriter.DebugArea;
import jutils.ErrorLog;
import jutils.ValueListener;

import trader.action.TaggedActionHandler;
import trader.action.ActionItem;

class TabbedChartView extends SubChartView {
	/**
	 * Holds just the add-chart action while the view is active; the inactive list stays empty.
	 */
	private final List<ActionItem>	activeActions	= new ArrayList<>(1);
	private final List<ActionItem>	inactiveActions	= new ArrayList<>(0);
	private final ActionItem addAction = new ActionItem(null, new SubChartAction(this, null), null, null, ApplicationMode.FINANCIAL_DATA);
	/**
	 * The pane runs this handler when the add tab is chosen.
	 */
	private final TaggedActionHandler actionHandler = new TabActionHandler(this, null);
	private final JtsTabbedPane	tabs;
	private final ChangeListener	changeListener;
	private final ValueListener<ChartContentPanel> contentListener;

	public TabbedChartView(SubChartManager owner) {
		super(owner, false);
		// The change listener is registered only after the pane, the listeners and the actions all
		// exist.
		tabs = new TabbedChartView.ChartTabbedPane(this);
		changeListener = new TabChangeListener(this, null);
		contentListener = new TabAddHandler(this, null);
		activeActions.add(addAction);
		tabs.addChangeListener(changeListener);
	}

	@Override
	public void addContent(ChartContentPanel content) {
		// A content that already has a tab is left as is, so its property listener is not
		// registered twice.
		int position = tabs.indexOfComponent(content);
		if (position != -1) {
			ChartDebugLog.log(DebugArea.CHARTS, Level.WARNING, this, "tab already present", content, position);
			return;
		}
		content.addPropertyListener(ObservableProperty.CONTRACT, contentListener);
		// Chart tabs go before the trailing add tab. Example: three charts plus the add tab give 4
		// tabs, so the new chart goes to index 3 and the add tab moves to 4. With no tabs, index 0
		// is used and the pane then appends the add tab.
		int target = tabs.getTabCount();
		if (target > 0) {
			if (tabs.hasAddTab()) {
				--target;
			}
			ChartDebugLog.log(DebugArea.CHARTS, Level.FINER, this, "pre  add", content, target, tabs.getTabCount(), getActive(), tabs.hasAddTab());
		}
		else {
			ChartDebugLog.log(DebugArea.CHARTS, Level.FINER, this, "pre  add", content, target, tabs.getTabCount(), getActive(), tabs.hasAddTab());
		}
		// The cast requires every content to be a ContractChartPanel.
		tabs.insertTab(contractTitle((ContractChartPanel)content), null, content, null, target);
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINER, this, "post add", tabs.getTabCount(), tabs.getSelectedIndex());
	}

	@Override
	public void selectContent(ChartContentPanel selected, ChartContentPanel next) {
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINER, this, "pre select", tabs.getSelectedIndex(), next);
		// Selected is null on activation, and next must not be null.
		if (selected != null)
			selected.desubscribe();
		next.subscribe();
		// Selecting goes through the pane's overridden setSelectedIndex and fires its change
		// listeners.
		tabs.setSelectedComponent(next);
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINER, this, "post select", tabs.getSelectedIndex(), tabs.getSelectedComponent());
	}

	@Override
	public void removeContent(ChartContentPanel content) {
		// During deactivate the tabs were already removed, so pos is -1 and only the listener is
		// dropped.
		int pos = tabs.indexOfComponent(content);
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINER, this, "pre  remove", content, pos, tabs.getSelectedIndex(), tabs.getTabCount(), getActive());
		// the tab may not be present
		if (pos != -1)
			tabs.removeTabAt(pos);
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINER, this, "post remove", tabs.getSelectedIndex(), tabs.getTabCount());
		// The listener is removed even when the tab is absent, so nothing still refreshes a title
		// for this content.
		content.removePropertyListener(ObservableProperty.CONTRACT, contentListener);
	}

	@Override
	public void deactivate() {
		// Tabs are emptied before the base class removes each content.
		tabs.removeAll();
		super.deactivate();
	}

	@Override
	public void dispose() {
		// The change listener is removed before super.dispose empties the tabs, so that emptying
		// selects no content through it.
		tabs.removeChangeListener(changeListener);
		tabs.dispose();
		super.dispose();
	}

	@Override
	public JComponent getComponent() {
		return tabs;
	}

	@Override
	public void desubscribe() {
		// Unlike subscribe, this reaches every active content, not just the selected one.
		for (ChartContentPanel content : getActive()) {
			content.desubscribe();
		}
	}

	// subscribe only the selected chart
	@Override
	public void subscribe() {
		ChartContentPanel selected = getActive().getSelected();
		if (selected == null) {
			return;
		}
		selected.subscribe();
	}

	@Override
	public String getViewName() {
		return "tabbed";
	}

	private void refreshTitle(IconHolder cont) {
		int pos = tabs.indexOfComponent(cont);
		if (pos != -1) {
			String title = contractTitle((ContractChartPanel)cont);
			// The tab is written only when the title actually differs.
			if (!ErrorLog.areEqual(title, tabs.getTitleAt(pos))) {
				tabs.setTitleAt(pos, title);
			}
		}
	}

	private static String contractTitle(ContractChartPanel content) {
		MarketDataContract resolved = content.getContractHolder().getContract();
		// A null contract, or details other than STANDARD, falls back to the model's display
		// title; otherwise the contract's text description is used.
		if (MarketDataContract.isNull(resolved) || resolved.getDetails() != InstrumentDetails.STANDARD)
			return content.getModel().getDisplayInfo().getTitle();
		return StyleDecoratedRenderer.getTextContractDesc(resolved);
	}

	/**
	 * Static accessors give the package's helper classes access to private view state.
	 */
	static TaggedActionHandler getActionHandler(TabbedChartView view) {
		return view.actionHandler;
	}

	static List<ActionItem> getActiveActions(TabbedChartView view) {
		return view.activeActions;
	}

	static List<ActionItem> getInactiveActions(TabbedChartView view) {
		return view.inactiveActions;
	}

	static void refreshTabTitle(TabbedChartView view, IconHolder cont) {
		view.refreshTitle(cont);
	}

	static JtsTabbedPane getTabs(TabbedChartView view) {
		return view.tabs;
	}

	/**
	 * The tabs of the view, ending with the add tab once a chart has a tab: choosing the add tab
	 * runs the view's action handler instead of selecting it.
	 */
	static final class ChartTabbedPane extends JtsTabbedPane {
		/**
		 * The add tab is appended after any chart tab is inserted while none exists, so it stays
		 * last. Example: inserting a chart into an empty pane gives [chart, add].
		 */
		private static final long serialVersionUID = 1L;

		private final TabbedChartView view;

		ChartTabbedPane(TabbedChartView view) {
			this.view = view;
		}

		@Override
		public void insertTab(String title, Icon icon, Component component, String tip, int index) {
			super.insertTab(title, icon, component, tip, index);
			if (!ADD_TAB_TITLE.equals(title) && !hasAddTab()) {
				super.insertTab(ADD_TAB_TITLE, null, new JPanel(), null, getTabCount());
			}
		}

		@Override
		public void setSelectedIndex(int index) {
			// Only the last index, above 0, is intercepted while the add tab exists; the selection
			// then stays where it was.
			if (index > 0 && index == getTabCount() - 1 && hasAddTab()) {
				getActionHandler(view).actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ADD_TAB_TITLE));
				return;
			}
			super.setSelectedIndex(index);
		}
	}
}
