/*
 * Shows a portfolio page in the activity monitor: the controller's table sits in the centre and,
 * when sidecars are allowed, a sparse performance table sits above it. The layout is built once,
 * the first time the panel becomes visible. Becoming visible subscribes market data for each
 * contract row and registers event, account and selection listeners; hiding or destroying the
 * panel reverses this. Switching between simple and performance mode rebuilds the performance
 * state, swaps the column layouts and shows or hides the performance sidecar. accountIds records
 * which contract ids are subscribed, so each refresh can work out what to add and what to release.
 */
package feature.activitymonitor.ui;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActionSource;
import feature.font.FontType;
import feature.partitions.ui.PartitionPage;
import feature.performance.PerformanceListener;
import feature.performance.PerformanceSidecarModel;
import feature.performance.PerformanceSidecars;
import feature.performance.portfolio.PerformanceMode;
import feature.performance.portfolio.PerformanceTableModel;
import feature.performance.portfolio.PortfolioCalculator;
import feature.performance.portfolio.PortfolioPerformance;

import feature.group.GroupRegistry;

import generictick.GenericTick;

import jalrotor.AccountChangeListener;
import jalrotor.AccountListener;
import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

import jclient.MarketDataContract;
import jclient.ContractRowData;
import jclient.CustomTable;
import jclient.DefaultFrozenCustomTable;
import jclient.GenericTickListener;
import jclient.MarketDataSettings;
import jclient.PageModel;
import jclient.RowData;
import jclient.record.RecordListener;

import jcolumn.BaseColumnSpec;
import jcolumn.Columns;
import jcolumn.Layout;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.TableSelectionProvider;

import jtable.basic.SelectionSupport;

import veldaren.PreferenceStore;
import veldaren.plaf.BaseColumnStyle;
import veldaren.plaf.CaptionLabel;
import veldaren.sidecar.SidecarHost;
import veldaren.table.sparse.FrozenPageModel;
import veldaren.table.sparse.SparseDataModel;
import veldaren.table.sparse.SparseTableView;
import veldaren.table.sparse.SparseTable.ElasticRowMode;
import veldaren.table.sparse.SparseTableModel.SparseTableLayoutStyle;

import jutils.ErrorLog;
import jutils.Subscriber;
import jutils.thread.Switchable;
import jutils.thread.Throttle;

import trader.cm.AccountManager;
import trader.common.ActionKey;
import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

public class PortfolioPanel extends ActivityMonitorContent {
	
	private static final String NAME = "portfolio";
	
	private Layout layout;
	private ContractRowData frozenTableModel;
	private PerformanceTableModel performanceModel;
	private SparseTableView sparseTable;
	private SparseDataModel sparseModel;
	private CaptionLabel tableUi;
	/**
	 * Set by initLayout after the components are added, so later visibility changes do not add
	 * them a second time.
	 */
	private boolean initialized;
	private JScrollPane scrollPane;
	private final JPanel contentPanel = new JPanel(new BorderLayout());
	private final PortfolioTablePanel controller;
	private final TableSelectionProvider selectionContext;
	private AccountSpec account;
    /**
     * tick() fires the throttled PortfolioRefreshTask; destroy() releases the throttle.
     */
    private final Switchable refreshTimer = Throttle.create(500, new PortfolioRefreshTask(this));
    private final RecordListener tickListener = new PortfolioRecordListener(this);
    private final GenericTickListener updateListener = new PortfolioTickListener(this);
    /**
     * Ids of contracts that currently have market-data subscriptions. subscribeAccount adds an id,
     * unsubscribeAccount removes it, and subscribeAccounts compares the current rows against this
     * set.
     */
    private final Set<Integer> accountIds = Collections.synchronizedSet(new HashSet<Integer>());
    private final PortfolioSidePanel sidePanel;
    private PortfolioTablePanel portfolioController;
    private PerformanceSidecarModel sidecar;
    private PerformanceMode performanceMode = PerformanceMode.SIMPLE;
    /**
     * EMPTY means no performance calculation. updateMode replaces it with a PortfolioCalculator in
     * modes that allow performance and restores EMPTY otherwise.
     */
    private PortfolioPerformance portfolioState = PortfolioPerformance.EMPTY;

    
	private final PortfolioHeaderPanel headerPanel;
	@Override
	public PageModel getAccount() {
		// controller can be null only while the superclass constructor runs, before this
		// constructor assigns it.
		return controller == null ? null : controller.getPageModel();
	}
    private final PerformanceColumnListener columnListener;
    
    
	@Override
	public HotkeyMgr getHotkeyMgr() {
		return app().hotkeyMgr();
	}

	@Override
	public Columns getColumns() {
		return BaseColumnSpec.PORTFOLIO.layout().toColumns();
	}

    @Override
    public JPanel getSidePanel() {
    	return sidePanel;
    } 

	protected ContentPage getPartitionContent() {
		return controller.getPage();
	}

	protected boolean allowsSidecar() {
		return true;
	}

	protected boolean isAutoResize() {
		return settings().isAutoResize();
	}

	@Override
	public PortfolioPerformance getPerformanceState() {
		return portfolioState;
	}
	
	
	@Override
	public PerformanceMode getPerformanceMode() {
		return performanceMode;
	}

	public PortfolioTablePanel getPortfolioController() {
		return portfolioController;
	}

	public SparseTableView getSparseTable() {
		return sparseTable;
	}

	public PortfolioHeaderPanel getHeaderPanel() {
		return headerPanel;
	}

	/**
	 * The controller is created first because the selection provider, side panel and column
	 * listener all use its table or page. updateAutoResize can reach the table only after that
	 * point.
	 */
	public PortfolioPanel(ActionSource feature) {
		super(NAME);
		setLayout(new BorderLayout());
		contentPanel.setOpaque(false);
		add(contentPanel, BorderLayout.CENTER);
		contentPanel.setBorder(BorderFactory.createEmptyBorder(6,  7,  0,  0));
		
		this.controller = createController(feature);
		selectionContext = new TableSelectionProvider(feature.owner(), Context.ACTIVITY_MONITOR_PORTFOLIO, controller.getTable());
		// Selection stays off until activate registers the provider with the group registry.
		selectionContext.setEnabled(false);
		// The side panel exists only when the feature is enabled; getSidePanel may return null,
		// and applyFont checks for it.
		this.sidePanel = app().features().isSidePanelEnabled() ? new PortfolioSidePanel(controller.getPage()) : null;
		headerPanel = new PortfolioHeaderPanel(this);
		columnListener = new PerformanceColumnListener(controller.getTable());
		updateAutoResize();
		// The first update is queued through ErrorLog.invokeLater rather than run inside the
		// constructor.
		scheduleUpdate();
	}

	@Override
	public void onPortfolioEvent(PreferenceStore config) {
		// Portfolio events reach the controller only in PERFORMANCE mode; in any other mode they
		// are dropped.
		if (performanceMode != PerformanceMode.PERFORMANCE)
			return;
		controller.onPortfolioEvent(config);
	}

	@Override
	public void onWindowEvent(WindowEvent e) {
		super.onWindowEvent(e);
		// The superclass always sees the window event; the controller sees it only in PERFORMANCE
		// mode.
		if (performanceMode != PerformanceMode.PERFORMANCE)
			return;
		controller.onWindowEvent(e);
	}
	

	/**
	 * Does nothing once the panel is destroyed or when the mode is unchanged. updateMode runs
	 * before the sidecar is looked up, because it clears the sidecar; getSidecar then builds a
	 * fresh model from the new portfolioState and mode.
	 */
	public void setPerformanceMode(PerformanceMode newMode) {
		if (isDestroyed())
			return;
		if (performanceMode == newMode)
			return;
		this.performanceMode = newMode;
		headerPanel.setPerformanceMode(newMode);
		updateMode();
		JFrame frame = HotkeyAction.getAncestor(JFrame.class, PortfolioPanel.this);
		SidecarHost timeTag = HotkeyAction.getAncestor(SidecarHost.class, PortfolioPanel.this);
		// A MultiTabFrame supplies its own sidecar host, which takes precedence over the nearest
		// SidecarHost ancestor.
		if (frame instanceof MultiTabFrame) {
			timeTag = ((MultiTabFrame) frame).getSidecarHost();
		}
		PortfolioPerformance rs = this.getPerformanceState();
		if (performanceMode == PerformanceMode.SIMPLE) {
			// Only a real calculator is deactivated; the EMPTY state is left untouched.
			if (!rs.isEmpty()) {
				rs.setActive(false);
			}
			PerformanceSidecars.show(false, frame, timeTag, getSidecar());
		} else {
			rs.setActive(true);
			PerformanceSidecars.show(true, frame, timeTag, getSidecar());
		}
	}
	
	public void showSidecar(boolean show) {
		// Refuses in SIMPLE mode, logging a warning and changing nothing.
		if (performanceMode == PerformanceMode.SIMPLE) {
			ErrorLog.warn("Should not call show performance sidecar when mode is not turned on");
			return;
		}
		JFrame frame = HotkeyAction.getAncestor(JFrame.class, PortfolioPanel.this);
		SidecarHost timeTag = HotkeyAction.getAncestor(SidecarHost.class, PortfolioPanel.this);
		if (frame instanceof MultiTabFrame) {
			timeTag = ((MultiTabFrame) frame).getSidecarHost();
		}
		PerformanceSidecars.show(show, frame, timeTag, getSidecar());
	}
	
	private PerformanceSidecarModel getSidecar() {
		// Built lazily; updateMode sets it back to null so the next call matches the current state
		// and mode.
		if (sidecar == null) {
			this.sidecar = new PortfolioSidecarModel(this, this.portfolioState, performanceMode);
		}
		return sidecar;
	}

	/**
	 * Forces selection on for the main table and, if present, the frozen table while the layouts
	 * change. Each Boolean returned here is passed back at the end to restore that table's
	 * setting.
	 */
	private void updateMode() {
		sidecar = null;
		CustomTable table = getTable(); 
		final DefaultFrozenCustomTable frozenTable = table.frozenColumnsTable();
		Boolean selectionVisible = SelectionSupport.setSelectionVisible(table, true);
		Boolean frozenSelectionVisible = null;
		if (frozenTable != null) { 
			frozenSelectionVisible = SelectionSupport.setSelectionVisible(frozenTable.table(), true);
		}
		// Performance modes get a new PortfolioCalculator. It is wired to a PerformanceListener,
		// initialized, activated and attached to both the main and frozen models. The table then
		// takes the performance layout, and the column listener is added to the header.
		if (performanceMode.isAllowPerformance()) {
			portfolioState = new PortfolioCalculator();
			PerformanceListener calcListener = new PerformanceListener(portfolioState);
			portfolioState.setListener(calcListener);
			portfolioState.init();
			portfolioState.setActive(true);
			getPortfolioController().getMainModel().addListener(portfolioState.getTableListener());
			getPortfolioController().getFrozenModel().addListener(portfolioState.getTableListener());
			table.columnLayout(settings().performanceLayout());
			table.getTableHeader(columnListener.getHeaderStyle()).getListeners().add(columnListener);
		} else {
			// A real calculator is destroyed, detached from both models, and both models are
			// refreshed. The header listener removal and the switch to the default layout run even
			// when no calculator existed.
			if (portfolioState != null && !portfolioState.isEmpty()) {
				portfolioState.destroy();
				getPortfolioController().getMainModel().removeListener(portfolioState.getTableListener());
				getPortfolioController().getFrozenModel().removeListener(portfolioState.getTableListener());
				getPortfolioController().getMainModel().refresh();
				getPortfolioController().getFrozenModel().refresh();
			}
			table.getTableHeader(columnListener.getHeaderStyle()).getListeners().remove(columnListener);
			portfolioState = PortfolioPerformance.EMPTY;
			table.columnLayout(settings().defaultLayout());
		}
		// Re-applies the auto-resize setting after the column layout has changed, using the same
		// rule as updateAutoResize.
		if (isAutoResize()) {
			table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);				
		} else {
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);				
		}
		getPortfolioController().setPerformanceMode(this.performanceMode);
		SelectionSupport.setSelectionVisible(table, selectionVisible.booleanValue());
		// Without a frozen table there is no second selection setting to restore.
		if (frozenSelectionVisible == null)
			return;
		SelectionSupport.setSelectionVisible(frozenTable.table(), frozenSelectionVisible.booleanValue());

	}


	/**
	 * Called from the constructor while portfolioController is still null. It therefore creates a
	 * PortfolioTablePanel, and the same instance ends up in both controller and
	 * portfolioController.
	 */
	protected PortfolioTablePanel createController(ActionSource feature) {
		if (portfolioController == null) {
			this.portfolioController = new PortfolioTablePanel(feature);
		}
		return portfolioController;
	}

	@Override
	public String getContentName() {
		return ActivityMonitorContentType.PORTFOLIO.displayName();
	}
	
	public static final Font getPortfolioFont() {
		return FontType.ACTIVITY_MONITOR.biggerFont();
	}
	
	private void refreshController() {
		controller.initialize();
	}


	@Override
	protected void updateAutoResize() {
		super.updateAutoResize();
		// There is nothing to resize until a table exists.
		if (getTable() == null) {
			return;
		}
		if (isAutoResize()) {
			getTable().setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);				
			return;
		}
		getTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);				
	}
	
	@Override
	public void setActive(boolean flag) {
		setContentActive(flag);
	}
	
	/**
	 * Runs once, guarded by layout being non-null. The chain is: the sparse layout, then a
	 * SparseDataModel over the PerformanceTableModel, then a FrozenPageModel with no contract. The
	 * performance model is attached to both the frozen model and the sparse view.
	 */
	private void initTable() {
		if (layout != null)
			return;
		layout = app().layouts().current().portfolio().sparseLayout();
		performanceModel = new PerformanceTableModel(this); 
		sparseModel = new SparseDataModel(SparseTableLayoutStyle.TICKER, layout, performanceModel);
		frozenTableModel = new FrozenPageModel(sparseModel, performanceModel); 
		frozenTableModel.setContract(MarketDataContract.NONE);
		performanceModel.attach(frozenTableModel);
		sparseTable = new PortfolioSparseTable(this, sparseModel);
		sparseTable.setBackground(BaseColumnStyle.getColor("MosaicUIColors.background"));
		sparseTable.setFont(getPortfolioFont());
		sparseTable.setElasticRowMode(ElasticRowMode.LEFT_ALIGNED);
		performanceModel.attach(sparseTable);
		scrollPane = createScrollPane((Component) sparseTable);
		// Neither scroll bar is ever shown for the sparse table.
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		scrollPane.setBorder(BorderFactory.createEmptyBorder(0,  0,  9,  10));
	}
	
	/**
	 * Runs once per panel. The controller is initialized before it is added. The sparse scroll
	 * pane goes NORTH only when sidecars are allowed, because initTable builds it only in that
	 * case.
	 */
	private void initLayout() {
		if (initialized) {
			return;
		}
		if (allowsSidecar()) {
			initTable();
		}
		refreshController();
		if (allowsSidecar()) {
			contentPanel.add(BorderLayout.NORTH, scrollPane);
		}
		contentPanel.add(BorderLayout.CENTER, controller);
		initialized = true;
	}

	
	private void scheduleUpdate() {
		// Queues a PortfolioUpdateTask through ErrorLog.invokeLater instead of updating inline.
		ErrorLog.invokeLater(new PortfolioUpdateTask(this));
	}
	
	private void scheduleLateUpdate() {
		ErrorLog.invokeLaterDeferred(new PortfolioLateUpdateTask(this));
	}
	
	@Override
	public boolean handlesContract(MarketDataContract con) {
		// This panel never claims a contract.
		return false;
	}

	@Override
	public SelectionMode getSelectionProvider() {
		return selectionContext;
	}

	@Override
	public void onAccountChanged() {
		// Account changes are handled later, by a queued PortfolioAccountChangedTask.
		ErrorLog.invokeLater(new PortfolioAccountChangedTask(this));
	}

	@Override
	public String getDisplayName() {
		return TimeTagLabels.PORTFOLIO.text();
	}

	@Override
	public ActionKey getActionKey() {
		return ActionKeys.PORTFOLIO;
	}

	@Override
	public void applyFont(Font font) {
		contentPanel.setFont(font);
		// The sparse table font comes from getPortfolioFont, not from the font argument.
		Font f = getPortfolioFont();
		// Only when the portfolio font differs is the sparse table given the new font, its
		// layout's column model notified and the table laid out again. The sparse column spec
		// below is notified in every case.
		if (sparseTable != null && !ErrorLog.equal(sparseTable.getFont(), f)) {
			sparseTable.setFont(f);
			app().layouts().current().portfolio().sparseLayout().columnModel().fireChanged();
			sparseTable.relayout();
		}
		BaseColumnSpec.PORTFOLIO_SPARSE.layout().columnModel().fireChanged();
		if (sidePanel != null) {
			sidePanel.applyFont(font);
		}
		controller.applyFont(font);
		headerPanel.setFont(font);
		ContentPage mgc = getPartitionContent();
		// A partition page also updates the font of its partition bar.
		if (mgc instanceof PartitionPage) {
			((PartitionPage) mgc).getPartitionBar().applyFont(font);
		}
		if (this.tableUi == null)
			return;
		// The caption uses the given font resized by -3 and made bold.
		this.tableUi.setFont(FontUtil.resize(font, -3).deriveFont(Font.BOLD));
	}
	
	@Override
	public void onVisibilityChanged(boolean flag) {
		// Showing builds the layout on first use and then activates; hiding deactivates.
		if (flag) {
			initLayout();
			activate();
		} else {
			deactivate();
		}
	}
	
	public void tick() {
		refreshTimer.trigger();
	}
	
	@Override
	public void destroy() {
		// The superclass is destroyed first, then subscriptions and listeners are released. The
		// models and the sparse table exist only if initTable ran, hence the null checks.
		super.destroy();
		deactivate();
		unsubscribeAccounts();
		controller.destroy();
		selectionContext.destroy();
		refreshTimer.destroy();
		if (performanceModel != null) {
			performanceModel.destroy();
		}
		if (sparseTable != null) {
			sparseTable.destroy();
		}
		if (frozenTableModel != null) {
			frozenTableModel.destroy();
		}
		headerPanel.destroy();
	}

	@Override
	public void setChecked(boolean checked) {
		controller.setChecked(checked);
	}

	@Override
	public String getTitle() {
		// PERFORMANCE mode takes precedence; otherwise a PartitionPage gets the partitions title,
		// and anything else gets the portfolio title.
		return PerformanceMode.PERFORMANCE == performanceMode ? TimeTagLabels.PERFORMANCE.title()
				: controller.getPage() instanceof PartitionPage ? TimeTagLabels.PARTITIONS.title() : TimeTagLabels.PORTFOLIO.title();
	}

	@Override
	public RowData[] getSelectedRows() {
		return getPartitionContent().getSelectedRows();
	}

	/**
	 * Compares the current rows against accountIds. Rows that are not ContractRowData, or whose
	 * contract is empty or a combo, are skipped. New ids are subscribed, and ids still left in
	 * oldIds afterwards are unsubscribed. Example: with {1, 2} subscribed and rows for 2 and 3, id
	 * 3 is subscribed, 2 is kept and 1 is released.
	 */
	private void subscribeAccounts() {
		Set<Integer> oldIds = new HashSet<>(accountIds);
		for (int i = 0; i < getPartitionContent().getRows().size(); i++) {
			RowData pa = getPartitionContent().getRows().get(i);
			if (!(pa instanceof ContractRowData)) {
				continue;
			}
			ContractRowData rpa = (ContractRowData)pa;
			MarketDataContract con = rpa.getContract();
			if (MarketDataContract.isEmpty(con))
				continue;
			if (con.isCombo()) {
				continue;
			}
			final boolean contains = oldIds.contains(con.getId());
			if (!contains) {
				subscribeAccount(con, tickListener, updateListener);
			}
			// Whatever remains in oldIds after the loop has no row anymore.
			oldIds.remove(con.getId());
		}
		for (int id : oldIds) {
			MarketDataContract con = app().contracts().get(id);
			unsubscribeAccount(con, tickListener, updateListener);
		}
		// An update is queued after every resubscription pass.
		scheduleUpdate();
	}
	


	private void unsubscribeAccounts() {
		// Iterates over a copy because unsubscribeAccount removes ids from accountIds during the
		// loop. Ids whose contract is invalid are skipped and stay in the set.
		List<Integer> idList = new ArrayList<>(accountIds);
		for (int id : idList) {
			MarketDataContract con = app().contracts().get(id);
			if (MarketDataContract.isInvalid(con))
				continue;
			unsubscribeAccount(con, tickListener, updateListener);
		}
	}

    /**
     * Subscriptions come first, then event and account listeners; only after that are the
     * controller started and selection registered.
     */
    private void activate() {
    	subscribeAccounts();
    	registerEvents();
    	registerListeners();
    	controller.start();
    	selectionContext.register(GroupRegistry.instance());
    	// Only a real calculator is reactivated; EMPTY is left alone.
    	if (!portfolioState.isEmpty()) {
    		portfolioState.setActive(true);
    	}
	}
	
	/**
	 * Mirrors activate: subscriptions, events, listeners and selection are released, then the
	 * controller is stopped.
	 */
	private void deactivate() {
		unsubscribeAccounts();
		unregisterEvents();
		unregisterListeners();
		selectionContext.unregister(GroupRegistry.instance());
		controller.stop();
		if (!portfolioState.isEmpty()) {
			portfolioState.setActive(false);
    	}
	}
	
	private void registerEvents() {
		app().events().portfolioEvents().add(eventListener);
	}

	private void unregisterEvents() {
		app().events().portfolioEvents().remove(eventListener);
	}



	private void subscribeAccount(MarketDataContract con, RecordListener tickListener,
			GenericTickListener updateListener) {
		// An empty contract is neither subscribed nor recorded in accountIds.
		if (MarketDataContract.isEmpty(con))
			return;
		// When market data is throttled, the record subscription uses an interval of 100;
		// otherwise it uses 1.
		int updateInterval = MarketDataSettings.isThrottled() ? 100 : 1;
		con.getRecords().subscribe(tickListener, updateInterval);
		// Each generic tick in PORTFOLIO_TICKS is subscribed separately to the same update
		// listener.
		for (GenericTick tt : MarketDataSettings.PORTFOLIO_TICKS) {
			con.getRecords().subscribe(tt, updateListener);
		}
		// The id is recorded only after its subscriptions are in place.
		accountIds.add(con.getId());
	}

	
	private void unsubscribeAccount(MarketDataContract con, RecordListener tickListener,
			GenericTickListener updateListener) {
		// An empty contract has nothing to release, so its id is not removed.
		if (MarketDataContract.isEmpty(con))
			return;
		con.getRecords().unsubscribe(tickListener);
		for (GenericTick tt : MarketDataSettings.PORTFOLIO_TICKS) {
			con.getRecords().unsubscribe(tt, updateListener);
		}
		accountIds.remove(con.getId());
	}

	
	/**
	 * Added to the portfolio events by registerEvents and removed by unregisterEvents.
	 */
	private final Subscriber<PortfolioEvent> eventListener = new PortfolioEventHandler(this);

	
	private final AccountListener accountsListener = new PortfolioAccountListener(this);

    private final AccountChangeListener accountChangeListener = new PortfolioAccountChangeHandler(this);

    @Override
	public jclient.CustomTable getTable() {
		return controller.getTable();
	}
	
	private void registerListeners() {
		// Both account listeners are registered on the same AccountManager that
		// unregisterListeners removes them from.
		AccountManager um = app().accountManager();
		um.addListener(accountsListener);
		um.addListener(accountChangeListener);
	}
	
	private void unregisterListeners() {
		AccountManager um = app().accountManager();
		um.removeListener(accountsListener);
		um.removeListener(accountChangeListener);
	}
	

	/** The summary of the page, its header, for a host that shows it above the table. */
	public javax.swing.JComponent getSummaryComponent() {
		return headerPanel;
	}

	/**
	 * Shows the columns of the page's layout again, those of the performance layout in a
	 * performance mode; with relayout the panel lays itself out anew.
	 */
	protected void resetColumns(boolean relayout) {
		getTable().columnLayout(performanceMode.isAllowPerformance() ? settings().performanceLayout() : settings().defaultLayout());
		if (relayout) {
			revalidate();
		}
	}
}
