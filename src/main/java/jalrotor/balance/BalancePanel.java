/*
 * Builds the account-balance screen: a BalanceTable over a new BalanceTableModel, wrapped in a
 * scroll pane inside a PanelTab, with a toolbar bound to the table's model and a help button when
 * help is enabled. The constructor registers the toolbar with the default ToolbarRegistry, and
 * destroy unregisters it, so the two calls pair up over the panel's life. updateStatus shows an
 * account notice and expands every row when the account manager requires one; otherwise it clears
 * the tab status.
 */
package jalrotor.balance;

import jalrotor.PortfolioType;
import jalrotor.TableToolbarTarget;
import jalrotor.ToolbarRegistry;
import jalrotor.base.AccountPanel;
import jalrotor.base.PanelTab;

import java.awt.Component;

import javax.swing.table.TableModel;

import jclient.AppContext;

import ji18n.Language;

import belvalio.IContentProvider;

import jtable.expandable.ExpandableModel;

import trader.common.ComponentUtil;
import trader.common.buttons.TableToolbar;
import trader.common.tag.TimeTagLabels;

public class BalancePanel extends AccountPanel<BalanceTable> {
	private static final String TITLE = "Balances";
	private final TableToolbar toolbar;
	
	/**
	 * Forwards to the table, which also refits its columns and relays out the enclosing window.
	 */
	public void setPortfolioType(PortfolioType type) {
		getTable().setPortfolioType(type);
	}
	
	private static AppContext getSession() { return AppContext.getInstance(); }
	
	public BalancePanel(IContentProvider privateData) {
		super(privateData, new BalanceTable(privateData, new BalanceTableModel()));
		
		tab = new PanelTab(this, 
				TITLE, 
				Language.get(TITLE), 
				null, ComponentUtil.createScrollPane(table), true);
		initTable(table);
		addTab(table, tab);
		
		boolean showHelp = getSession().isHelpEnabled();
		Component helpButton = createHelpButton("SCREENS_ACCOUNT_BALANCE_HTM");
		toolbar = TableToolbar.create(table.getModel());
		// The help button is placed before the toolbar, and only when help is enabled.
		setToolbar(showHelp ? new Component[] {helpButton, toolbar} : new Component[] {toolbar});
		
		ToolbarRegistry.getDefault().register(toolbar, new TableToolbarTarget(table));
	}
	
	@Override
	public void destroy() {
		super.destroy();
		ToolbarRegistry.getDefault().unregister(toolbar);
	}
	
	@Override
	public void updateStatus() {
		if (getSession().getAccountManager().isNoticeRequired()) {
			TableModel model = table.getModel();
			// Rows are expanded only when the table's model is an ExpandableModel; the notice
			// message is shown either way.
			if (model instanceof ExpandableModel)
				((ExpandableModel)model).getRowTree().expandAll(true);
			tab.getStatus().showMessage(TimeTagLabels.ACCOUNT_NOTICE.getLabel());
			return;
		}
		tab.getStatus().clear();
	}
}
