package trader.common.activity;

import javax.swing.JTabbedPane;

import feature.font.FontType;

import trader.common.ActivityTable;

/**
 * The tabs of a page's activity: orders, executions and the activity log, and any tab that the
 * page adds.
 */
public class ActivityView extends JTabbedPane {
	private static final long serialVersionUID = 1L;

	ActivityView(ActivityTabs tabs, FontType fontType) {
		setFont(fontType.font());
		addTable("Orders", tabs.getOrdersTable());
		addTable("Trades", tabs.getExecutionsTable());
		addTable("Activity", tabs.getActivityTable());
		addTable("Other", tabs.getAuxiliaryTable());
	}

	private void addTable(String title, ActivityTable table) {
		if (table != null) {
			table.getTable().setFont(getFont());
			addTab(title, table.getComponent());
		}
	}
}
