package feature.activitymonitor.ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import feature.activitymonitor.ActionSource;
import feature.performance.portfolio.PerformanceMode;

import jclient.AppContext;
import jclient.CustomTable;
import jclient.DefaultFrozenCustomTable;
import jclient.PageModel;

import veldaren.PreferenceStore;

/**
 * The positions table of a portfolio page with its content. The panel is built on the first
 * initialize, and its content takes updates only between start and stop.
 */
public class PortfolioTablePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final PortfolioTableContent m_content;
	private final PortfolioPositionsTable m_table;
	private boolean m_built;

	public PortfolioTablePanel(ActionSource actionSource) {
		super(new BorderLayout());
		setOpaque(false);
		m_content = createContent(actionSource);
		m_table = createTable(m_content);
	}

	protected PortfolioTableContent createContent(ActionSource actionSource) {
		return new PortfolioTableContent(actionSource);
	}

	protected PortfolioPositionsTable createTable(PortfolioTableContent content) {
		return new PortfolioPositionsTable(content);
	}

	/** Whether the table shows its column header. */
	protected boolean isHeaderVisible() {
		return true;
	}

	/** Lays the table out in the panel, in a scroll pane. */
	public void buildUI() {
		JScrollPane scrollPane = ScrollPaneFactory.createScrollPane(m_table);
		if (!isHeaderVisible()) {
			scrollPane.setColumnHeaderView(null);
		}
		add(scrollPane, BorderLayout.CENTER);
	}

	/** Builds the panel once. */
	public void initialize() {
		if (!m_built) {
			m_built = true;
			buildUI();
			revalidate();
		}
	}

	protected AppContext getContext() {
		return AppContext.getInstance();
	}

	public PageModel getPageModel() {
		return m_content;
	}

	public ContentPage getPage() {
		return m_content;
	}

	public CustomTable getTable() {
		return m_table;
	}

	/** The model of the scrolling part of the table. */
	public PageModel getMainModel() {
		return m_content;
	}

	/** The model of the frozen columns, which share the rows of the main model. */
	public PageModel getFrozenModel() {
		DefaultFrozenCustomTable frozen = m_table.frozenColumnsTable();
		return frozen != null && frozen.getModel() instanceof PageModel ? (PageModel) frozen.getModel() : m_content;
	}

	/** A new mode brings other columns, so the table is laid out again. */
	public void setPerformanceMode(PerformanceMode mode) {
		m_content.fireTableStructureChanged();
	}

	/** A changed portfolio configuration redraws the rows. */
	public void onPortfolioEvent(PreferenceStore config) {
		m_content.fireTableDataChanged();
	}

	/** An activated window shows its rows up to date. */
	public void onWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_ACTIVATED) {
			m_table.repaint();
		}
	}

	/** Lets the content take updates. */
	public void start() {
		m_content.setActive(true);
		m_content.showPositions(true);
	}

	public void stop() {
		m_content.showPositions(false);
		m_content.setActive(false);
	}

	public void applyFont(Font font) {
		m_table.setFont(font);
	}

	/** Checking the page selects all of its rows; unchecking clears the selection. */
	public void setChecked(boolean checked) {
		if (checked) {
			m_table.selectAll();
		} else {
			m_table.clearSelection();
		}
	}

	public void destroy() {
		stop();
		m_table.destroy();
		m_content.destroy();
	}
}
