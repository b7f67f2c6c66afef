package trader.common.activity;

import feature.font.FontType;

import jclient.Orders;
import jclient.Trades;

import jcolumn.Layout;

import jtable.layout.LayoutStyle;

import pelbetec.selection.SelectionChain;

import veldaren.ActivityContext;

/**
 * The activity of a page, shown in tabs below its other sections: the tables are made with the
 * tabset, the view when the page asks for it.
 */
public class ActivityTabset {
	private final ActivityTabs m_tabs;
	private boolean m_active;

	public ActivityTabset(Orders orders, Trades trades) {
		m_tabs = orders == null || trades == null ? null : new ActivityTabs(orders, trades);
	}

	/** False for a session that has no orders to show. */
	public boolean isEnabled() {
		return m_tabs != null;
	}

	public boolean hasTabs() {
		return m_tabs != null;
	}

	public ActivityTabs getTabs() {
		return m_tabs;
	}

	/** The view of the tables, for a page; the tables take the font of the page. */
	public ActivityView createView(Object page, Layout layout, LayoutStyle style, FontType fontType) {
		return new ActivityView(m_tabs, fontType);
	}

	/** Adds the tables to the page's selection, so that actions act on their selected rows. */
	public void registerSelection(SelectionChain selection) {
		if (m_tabs != null) {
			selection.add(m_tabs.getOrdersTable());
			selection.add(m_tabs.getExecutionsTable());
		}
	}

	public ActivityState createState(ActivityContext context) {
		return new ActivityState(this, context);
	}

	public boolean isActive() {
		return m_active;
	}

	public void setActive(boolean active) {
		m_active = active;
	}

	/** Stops following the session. */
	public void release() {
		if (m_tabs != null) {
			m_tabs.release();
		}
	}
}
