/*
 * Window-tab context for one quote matrix. It holds the content, creates a page and an event
 * source that both point back to this tab, and forwards hotkeys, selection and configuration to
 * the page. Several interface methods return null or do nothing. addWatchlist may switch the
 * content to the ORDINAL type and adjust its watchlists, then always brings the page into line
 * with the given content through applyWatchlistState.
 */
package trader.qx;

import feature.watchlist.Watchlist;
import feature.watchlist.WatchlistManager;
import feature.watchlist.WatchlistUpdate;
import feature.watchlist.Watchlists;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.page.PageSpec;
import jclient.AppContext;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionProvider;

import veldaren.wintab.TabExtension;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

import jutils.ErrorLog;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

public class QuoteMatrixTab implements WindowTabContext {

	public QuoteMatrixTab(final QuoteMatrixContent content, final Context context) {
		// Uses the application's default page spec when none is given.
		this(content, context, getAppContext().getPages().getDefault());
	}

	public QuoteMatrixTab(final QuoteMatrixContent content, final Context context,
		final PageSpec page)
	{
		this.content = content;
		this.host = new QuoteMatrixPage(this, this.content, context);
		this.controller = new QuoteMatrixEventSource(this);
		this.page = page;
	}

	@Override
	public QuoteMatrixContent getOrMakeContent() {
		return this.content;
	}

	@Override
	public void reload() throws ActionException {
	}

	/** The quote matrix enters no contract of its own: it has no search parameters. */
	@Override
	public WintabContext getSearchParams() {
		return null;
	}

	@Override
	public TransferHandler getContextTransferHandler() {
		return null;
	}

	@Override
	public HotkeyMgr getHotkeyManager() {
		return getTraderConfig().getHotkeyMgr();
	}

	@Override
	public ApplicationMode getApplicationMode() {
		return ApplicationMode.FINANCIAL_DATA;
	}

	@Override
	public SelectionProvider getSelectionProvider() {
		return this.host.getSelectionProvider();
	}

	@Override
	public void setSelectionHandler(final SelectionHandler host) {
		// The handler is ignored; selection comes only from the page's provider.
		return;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return this.host.getHotkeyHandler();
	}

	@Override
	public TabExtension getExtension() {
		return null;
	}

	@Override
	public Context getHotkeyContext() {
		return Context.QUOTE_MATRIX_PAGE;
	}

	@Override
	public QuoteMatrixEventSource getEventSource() {
		return this.controller;
	}

	@Override
	public QuoteMatrixPage getContractPanel() {
		return this.host;
	}

	public PageSpec getPage() {
		return this.page;
	}

	@Override
	public String getContextName() {
		return getTraderConfig().getName();
	}

	private static final AppContext getAppContext() {
		return AppContext.getInstance();
	}

	@Override
	public TraderConfig getTraderConfig() {
		return this.host.getTraderConfig();
	}

	/**
	 * The switch runs only when the content is not yet ORDINAL and a watchlist is given. The
	 * watchlist is removed from the content unless it is shared with the page, and is added back
	 * only if Watchlists.find returns null for it. The page sync below runs in every case.
	 */
	public void addWatchlist(final trader.qx.QuoteMatrixContent panel, final Watchlist watchlist) {
		if(QuoteMatrixContent.Type.ORDINAL != this.content.getType()) {
			if(!ErrorLog.isNull(watchlist)) {
				if(!WatchlistHelper.isShared(watchlist, this.host)) {
					Watchlists.of(this.content.getWatchlists()).remove(watchlist);
				}
				this.content.setType(QuoteMatrixContent.Type.ORDINAL);
				if(ErrorLog.isNull(Watchlists.find(watchlist))) {
					Watchlists.of(this.content.getWatchlists()).add(watchlist);
				}
				this.host.setContext(Context.QUOTE_MATRIX_PAGE);
			}
		}
		applyWatchlistState(panel, new WatchlistUpdate(getContractPanel().getModel(), panel));
	}

	/**
	 * Steps run in order: stop any edit, reset rows if the counts differ, set the row count, then
	 * apply header, column and content changes. A content change enqueues the panel with the
	 * watchlist manager and returns early. For example, if both contentChanged and rowsChanged are
	 * set, only the enqueue happens and load is skipped.
	 */
	private void applyWatchlistState(final QuoteMatrixContent panel, final WatchlistUpdate info) {
		if(getContractPanel().getEditor().isEditing()) {
			// Editing is stopped before the row count changes, so the edit is not left on a row
			// that may be removed.
			getContractPanel().getEditor().stopEditing();
			if(getContractPanel().getModel().getRowCount() != panel.getRowCount()) {
				getContractPanel().resetRows();
			}
		}
		getContractPanel().getModel().setRowCount(panel.getRowCount());
		// Refreshes the view once when the model has no data yet but the panel has rows.
		if(!getContractPanel().getModel().isPopulated() && panel.getRowCount() > 0) {
			getContractPanel().getContentView().refresh();
		}
		if(info.headerChanged()) {
			getContractPanel().setHeader(panel.getHeader());
			getContractPanel().getModel().setModified(true);
		}
		if(info.columnsChanged()) {
			getContractPanel().applyColumns(panel.getColumns());
			getContractPanel().getModel().setColumns(panel.getColumns());
			getContractPanel().getModel().setModified(true);
		}
		if(info.contentChanged()) {
			getContractPanel().getModel().setModified(true);
			// Without a source the view is cleared and the content is set directly, before the
			// content is enqueued.
			if(panel.getSource() == null) {
				getContractPanel().getContentView().clear();
				getContractPanel().setContent(panel);
			}
			WatchlistManager.getInstance().enqueue(getContractPanel(), panel);
			return;
		}
		if(info.rowsChanged()) {
			getContractPanel().getContentView().load(panel);
		}
	}

	public void markDirty() {
		getContractPanel().getModel().setModified(true);
	}

	public boolean hasSelection() {
		// True whenever the model has at least one row; no actual selection is consulted.
		return getContractPanel().getModel().getRowCount() > 0;
	}

	/**
	 * Not final, unlike the other fields.
	 */
	private QuoteMatrixContent content;
	private final QuoteMatrixPage host;
	private final QuoteMatrixEventSource controller;
	private final PageSpec page;
}
