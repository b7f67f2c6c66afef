/*
 * Session service that creates and opens watchlists and feeds quote matrix pages their content
 * through a sidecar host. If the host is ready, content is applied at once; otherwise it is queued
 * as a pending update, and each host callback drains one page's queue and applies only that page's
 * newest update. The pending list is shared between callers and the host listener, and it is
 * guarded by synchronizing on the list itself. Each new watchlist gets a unique name from the
 * layout tracker and a layout scaled to the watchlist font, and it is registered with that
 * tracker.
 */
package feature.watchlist;

import java.util.Arrays;
import java.util.Collection;

import feature.font.FontLayoutAdjuster;
import feature.font.FontSizeAdjuster;
import feature.font.FontType;
import feature.marketstatistics.MarketStatisticsContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.NameNotFoundException;

import jclient.page.SidecarHost;
import jclient.SelectionModel;
import jclient.AppContext;

import jcolumn.BaseColumnSpec;
import jcolumn.Layout;

import pelbetec.selection.Context;

import veldaren.sidecar.SidecarType;

import jutils.Ratio;

import trader.common.factory.ManagedService;
import trader.common.tag.TimeTagLabels;
import trader.qx.QuoteMatrixContent;
import trader.qx.QuoteMatrixContent.Type;
import trader.qx.QuoteMatrixLayoutMgr;
import trader.qx.QuoteMatrixTab;
import trader.qx.QuoteMatrixPage;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;
import trader.workspace.WorkspaceOptions;

public class WatchlistManager implements ManagedService {
	/**
	 * Key under which start registers the manager and getInstance looks it up.
	 */
	private static final String NAME = "WatchlistMgr";
	private final SidecarHost sidecarHost;
	/**
	 * Updates kept in arrival order until the host is ready; every access is synchronized on this
	 * list.
	 */
	private final List<PendingUpdate> pending;
	private LayoutTracker layoutTracker;

	private static AppContext getSidecarApp() {
		return AppContext.getInstance();
	}
	
	public static WatchlistManager getInstance() {
		AppContext app = getSidecarApp();
		try { 
			return (WatchlistManager)app.getRegistry().lookup(NAME); 
		}
		catch (NameNotFoundException e) { 
			// Nothing registered under NAME becomes an IllegalArgumentException that wraps the
			// lookup's exception.
			throw new IllegalArgumentException("failed to get instance of watchlist manager", e); 
		}
	}

	/** Makes a manager the session's watchlist manager unless it has one. */
	public static synchronized void start(final AppContext app) {
		// The method is static synchronized, so two concurrent starts cannot both pass this check
		// and register two managers.
		if (app.getServices().lookup(NAME) == null) {
			app.getServices().register(NAME, new WatchlistManager());
		}
	}

	public WatchlistManager() {
		sidecarHost = new SidecarHost(new SelectionModel());
		pending = new ArrayList();
		layoutTracker = new LayoutTracker();
		
		sidecarHost.setEnabled(true);
		// With this listener in place, every host callback drains the pending queue.
		sidecarHost.addListener(new ManagerChangeListener(this));

	}
	
	public LayoutTracker getLayoutTracker() {
		return layoutTracker;
	}
	
	/**
	 * The layouts that the watchlists start from; they are never removed.
	 */
	public Collection<Layout> getPresetLayouts() {
		return Arrays.asList(BaseColumnSpec.DEFAULT_WATCHLIST.getLayout(), BaseColumnSpec.MARKET_STATISTICS.getLayout(),
				BaseColumnSpec.PREDEFINED_WATCHLISTS.getLayout());
	}

	public QuoteMatrixLayoutMgr getLayoutMgr() {
		AppContext app = getSidecarApp();
		return (QuoteMatrixLayoutMgr)app.getDesktop().getLayouts().getQuoteMatrixLayoutMgr();
	}
	
	/** Applies the content at once when the sidecar host is ready, otherwise queues it. */
	public void enqueue(final QuoteMatrixPage currentQuoteMatrix, final QuoteMatrixContent currentWatchList) {
		if (sidecarHost.isReady()) {
			// The steps run in this order: bind the page to the host under the content id, select
			// the content's key and value, and only then set the content on the page model.
			currentQuoteMatrix.bind(currentWatchList.getId(), sidecarHost);
			sidecarHost.select(currentWatchList.getSelectionKey(), currentWatchList.getSelectionValue());
			currentQuoteMatrix.getModel().setContent(currentWatchList);
			return;
		}
		// The pair is kept for later, and drainPending applies it once the host calls back.
		synchronized (pending) {
			pending.add(new PendingUpdate(currentQuoteMatrix, currentWatchList));
		}
	}
	
	/**
	 * Takes the first queued page with all its queued updates, applies the newest one
	 * and moves on to the next page when that page is already disposed.
	 */
	private void drainPending() {		
		final PendingUpdate pendingUpdate;
		synchronized (pending) {
			if (pending.isEmpty()) {
				return;
			}
			PendingUpdate item = pending.get(0);
			List locals = new ArrayList();
			locals.add(item);
			// The iteration includes item itself, so with pending [A1, B1, A2] locals becomes [A1,
			// A1, A2]. removeAll leaves [B1], and A2, the newest update for page A, is the one
			// applied.
			Iterator it = pending.iterator();
			while (it.hasNext()) {
				PendingUpdate nx = (PendingUpdate)it.next();
				// Pages are matched by identity, not by equals.
				if (PendingUpdate.paneOf(nx) == PendingUpdate.paneOf(item)) {
					locals.add(nx); 
				}
			}
			pending.removeAll(locals);
			pendingUpdate = (PendingUpdate)locals.get(locals.size() - 1);
		}
		if (!PendingUpdate.paneOf(pendingUpdate).isDisposed()) {	
			// Going back through enqueue applies the update if the host is ready, or queues it
			// again if not.
			enqueue(PendingUpdate.paneOf(pendingUpdate), PendingUpdate.contentOf(pendingUpdate));
			return;
		}
		// A disposed page's update is dropped and the next page is tried; each further disposed
		// page in a row adds one level of recursion.
		drainPending();
	}

	static void processPending(WatchlistManager manager) {
		manager.drainPending();
	}
	
	public void showSidecar(MultiTabFrame parent, final QuoteMatrixTab currentTable, final int x, final String id, final Context context) {		
		new WatchlistSidecarProvider(this, currentTable, x, context, id).show(SidecarType.WATCHLIST, parent, currentTable.getPage());	
	}
	
	public Watchlist createDefaultWatchlist() {
		// The name is made unique among the tracker's watchlists, for example by the generator
		// adding a suffix when the label is already taken.
		String name = getLayoutTracker().uniqueName(TimeTagLabels.WATCHLIST.getText());
		QuoteMatrixContent content = new QuoteMatrixContent(2, name, QuoteMatrixContent.Type.ORDINAL);
		QuoteMatrixLayoutMgr mgr = WatchlistManager.getInstance().getLayoutMgr();
		// A layout is created only when the layout manager has none of that name; otherwise the
		// existing layout of that name is used.
		if (mgr.find(name) == null) {
			Layout layout = BaseColumnSpec.DEFAULT_WATCHLIST.getLayout().copy();
			initLayout(layout);
         layout.setName(name);
         layout.setContext(getSidecarApp());
			mgr.add(layout);
		}
		content.setLayoutName(name);
		Watchlist watchlist = Watchlists.create(content);
		getLayoutTracker().add(watchlist);
		return watchlist;
	}
	
	/** Opens a new watchlist, made from the default layout, in a quote matrix window of its own. */
	public void openDefaultWatchlist() {
		open(createDefaultWatchlist());
	}

	/** Opens a watchlist of an earlier session again, with its rows, as a new watchlist; returns its window. */
	public MultiTabFrame openWatchlist(QuoteMatrixContent saved) {
		final Watchlist watchlist = createDefaultWatchlist();
		// Only the saved content's columns carry over; the name and layout come from
		// createDefaultWatchlist.
		watchlist.getContent().setColumns(saved.getColumns());
		return open(watchlist);
	}

	private MultiTabFrame open(final Watchlist watchlist) {
		final QuoteMatrixTab tab = new QuoteMatrixTab(watchlist.getContent(), Context.QUOTE_MATRIX_PAGE);
		final MultiTabFrame frame = new MultiTabFrame(watchlist.getName());
		frame.setSize(640, 480);
		frame.addTab(tab.getContractPanel(), TabPlacement.DEFAULT);
		frame.setVisible(true);
		return frame;
	}

	public Watchlist createMarketStatisticsWatchlist() {
		String name = getLayoutTracker().uniqueName(TimeTagLabels.MARKET_STATISTICS.getText());
		QuoteMatrixContent content = new MarketStatisticsContent(2, name);
      // Unlike the default watchlist, this uses the base layout itself, and the content names that
      // layout rather than the watchlist's unique name.
      Layout plt = BaseColumnSpec.MARKET_STATISTICS.getLayout();
		initLayout(plt);
		content.setLayoutName(plt.getName());
		Watchlist watchlist = Watchlists.create(content);
		getLayoutTracker().add(watchlist);
		return watchlist;
	}

	public Watchlist createPredefinedWatchlist() {
		String name = getLayoutTracker().uniqueName(TimeTagLabels.PREDEFINED_WATCHLISTS.getText());
		QuoteMatrixContent content = new QuoteMatrixContent(2, name, QuoteMatrixContent.Type.PREDEFINED_WATCHLISTS);
		// Like market statistics, the predefined watchlist points at the shared base layout, not
		// at a copy of its own.
		final Layout layout = BaseColumnSpec.PREDEFINED_WATCHLISTS.getLayout();
		initLayout(layout);
		content.setLayoutName(layout.getName());
		Watchlist watchlist = Watchlists.create(content);
		getLayoutTracker().add(watchlist);
		return watchlist;
	}

	/** Scales a not yet scaled layout to the enlarged watchlist font. */
	public static void initLayout(Layout pl) {
      // Scaling happens only when the user customized font sizes and the watchlist font is above
      // its initial size; a layout already marked as scaled is skipped.
      if (WorkspaceOptions.isFontSizeCustomized()) {
         int offset = FontType.WATCHLIST.getOffsetFromInitial();
         if (offset > 0 && !pl.isScaled()) {
 				// Columns are sized first, and then the adjuster rescales them by the ratio of the
 				// initial-size font to the current font.
 				QuoteMatrixLayoutMgr.sizeColumns(pl);
				Ratio r = FontSizeAdjuster.compute(
						FontType.WATCHLIST.font().deriveFont((float)FontType.WATCHLIST.getInitialFontData().getSize()), 
						FontType.WATCHLIST.font());
				AppContext app = getSidecarApp();
				FontLayoutAdjuster adjuster = new FontLayoutAdjuster(r);
				app.getLayoutServices().getAdjusters().apply(pl, adjuster);
         }
		}
	}
}
