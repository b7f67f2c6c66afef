package feature.activitymonitor.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import feature.activitymonitor.ActivityMonitorPageSettings;
import feature.performance.portfolio.PerformanceMode;
import feature.performance.portfolio.PortfolioPerformance;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.CustomTable;
import jclient.PageModel;
import jclient.RowData;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionMode;

import veldaren.PreferenceStore;

import trader.common.ActionKey;

/**
 * A page of the activity monitor: a named panel that shows one kind of content. The page is
 * shown while it is active, and once destroyed it stays destroyed.
 */
public abstract class ActivityMonitorContent extends JPanel {

	private static final long serialVersionUID = 1L;

	private final ActivityMonitorPageSettings m_settings = new ActivityMonitorPageSettings();
	private boolean m_contentActive;
	private boolean m_destroyed;

	protected ActivityMonitorContent(String name) {
		setName(name);
		setOpaque(false);
	}

	protected static AppContext app() {
		return AppContext.getInstance();
	}

	/** The layout and sort settings of this page. */
	protected ActivityMonitorPageSettings settings() {
		return m_settings;
	}

	protected JScrollPane createScrollPane(Component view) {
		return ScrollPaneFactory.createScrollPane(view);
	}

	/**
	 * Activates or deactivates the page; a change shows or hides its content.
	 */
	protected void setContentActive(boolean active) {
		if (m_contentActive == active || (active && m_destroyed)) {
			return;
		}
		m_contentActive = active;
		onVisibilityChanged(active);
	}

	public boolean isContentActive() {
		return m_contentActive;
	}

	/** Applies the page's resize setting; subclasses resize their tables. */
	protected void updateAutoResize() {
		revalidate();
	}

	/** A window that closes takes its page out of view. */
	public void onWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSED) {
			setContentActive(false);
		}
	}

	protected boolean isDestroyed() {
		return m_destroyed;
	}

	public void destroy() {
		m_destroyed = true;
	}

	public abstract PageModel getAccount();

	public abstract HotkeyMgr getHotkeyMgr();

	public abstract Columns getColumns();

	public abstract JPanel getSidePanel();

	public abstract PortfolioPerformance getPerformanceState();

	public abstract PerformanceMode getPerformanceMode();

	public abstract void onPortfolioEvent(PreferenceStore config);

	public abstract String getContentName();

	public abstract void setActive(boolean active);

	public abstract boolean handlesContract(MarketDataContract contract);

	public abstract SelectionMode getSelectionProvider();

	public abstract void onAccountChanged();

	public abstract String getDisplayName();

	public abstract ActionKey getActionKey();

	public abstract void applyFont(Font font);

	/** Called when the page is shown or hidden. */
	public abstract void onVisibilityChanged(boolean visible);

	public abstract void setChecked(boolean checked);

	public abstract String getTitle();

	public abstract RowData[] getSelectedRows();

	public abstract CustomTable getTable();
}
