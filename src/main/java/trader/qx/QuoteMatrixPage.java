package trader.qx;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.PageModel;
import jclient.page.SidecarHost;

import jcolumn.Columns;
import jcolumn.Layout;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabTabable;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;
import trader.order.OrderSource;
import trader.tab.TabContent;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * A quote matrix page: a header over a table whose rows each show a contract of its column
 * contents, in the columns of the content's layout. The page keeps the helpers that live as long
 * as it does and releases them when it is disposed.
 */
public class QuoteMatrixPage extends JPanel implements TabContent, WintabTabable, QuoteMatrixOwner {

	private final QuoteMatrixTab tab;
	private QuoteMatrixContent content;
	private Context context;
	private final QuoteMatrixConfig config = new QuoteMatrixConfig();
	private final MatrixTableModel model;
	private final QuoteMatrixView view;
	private final MetaColumnContentView contentView;
	private final QuoteMatrixController controller;
	private final List<PageModel> pages = new ArrayList<>();
	private final List<DerivativeManagerHolder> helpers = new CopyOnWriteArrayList<>();
	private final JLabel header = new JLabel();
	private final HotkeyHandler hotkeyHandler = new PageHotkeyHandler();
	private final SelectionProvider selectionProvider;
	private SidecarHost host;
	private int boundId = -1;
	private boolean disposed;

	public QuoteMatrixPage(final QuoteMatrixTab tab, final QuoteMatrixContent content, final Context context) {
		super(new BorderLayout());
		this.tab = tab;
		this.content = content;
		this.context = context;
		final Layout layout = layoutOf(content);
		model = new MatrixTableModel(this, layout);
		pages.add(model);
		view = new QuoteMatrixView(model, this);
		controller = new QuoteMatrixController(model, layout);
		contentView = content.getColumns().createView();
		contentView.addChangeListener(model::columnsChanged);
		selectionProvider = new SelectionProvider(null, context);
		view.getTable().getSelectionModel().addListSelectionListener(
				e -> controller.setSelection(view.getTable().getSelectedRow()));
		header.setText(content.getHeader());
		add(header, BorderLayout.NORTH);
		add(view, BorderLayout.CENTER);
		setFocusCycleRoot(true);
		setFocusTraversalPolicy(new ComponentFocusPolicy(this));
		model.setContent(content);
	}

	/**
	 * The layout of the content's columns: the quote matrix layout of that name, or a quote matrix
	 * copy of the session's layout of that name; an empty layout of that name when there is none.
	 * Its columns of quote values show the rows' market data.
	 */
	private static Layout layoutOf(final QuoteMatrixContent content) {
		final String name = content.getLayoutName() != null ? content.getLayoutName() : QuoteMatrixLayoutMgr.LAYOUT_NAME;
		final Layout found = AppContext.getInstance().getDesktop().getLayouts().getQuoteMatrixLayoutMgr().find(name);
		final Layout layout = found instanceof QuoteMatrixLayout ? found
				: found != null ? new QuoteMatrixLayout(found) : new QuoteMatrixLayout(name);
		QuoteValueColumn.applyTo(layout.getColumns());
		return layout;
	}

	public QuoteMatrixTab getTab() {
		return tab;
	}

	@Override
	public QuoteMatrixContent getContent() {
		return content;
	}

	/** Shows the content in place of the one shown. */
	public void setContent(final QuoteMatrixContent content) {
		this.content = content;
		header.setText(content.getHeader());
		model.setContent(content);
	}

	/** The tab shows the name of its content. */
	@Override
	public String getTabTitle() {
		return content.getName();
	}

	public MatrixTableModel getModel() {
		return model;
	}

	/** The table, which edits the cells. */
	public QuoteMatrixTable getEditor() {
		return view.getTable();
	}

	public MetaColumnContentView getContentView() {
		return contentView;
	}

	/** Drops the rows shown and shows the rows of the content afresh. */
	public void resetRows() {
		model.setRowCount(0);
		model.setRowCount(content.getRowCount());
	}

	public void setHeader(final String text) {
		header.setText(text);
	}

	/** Shows the columns, sorted as the page keeps its sort. */
	public void applyColumns(final ArMetaColumnContent columns) {
		controller.showColumns(columns);
	}

	/** Ties the page to the content with the id in the sidecar host. */
	public void bind(final int id, final SidecarHost host) {
		this.boundId = id;
		this.host = host;
	}

	/** Keeps a helper that is released with the page. */
	public void register(final DerivativeManagerHolder helper) {
		helpers.add(helper);
	}

	public void unregister(final DerivativeManagerHolder helper) {
		helpers.remove(helper);
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** Releases the page and its helpers. */
	public void dispose() {
		disposed = true;
		for (final DerivativeManagerHolder helper : helpers) {
			helper.destroy();
		}
		helpers.clear();
		view.destroy();
	}

	public TraderConfig getTraderConfig() {
		return config;
	}

	public SelectionProvider getSelectionProvider() {
		return selectionProvider;
	}

	public HotkeyHandler getHotkeyHandler() {
		return hotkeyHandler;
	}

	public void setContext(final Context context) {
		this.context = context;
	}

	/** The page model that has the focus: the page's own. */
	public PageModel getSelectedPage() {
		return model;
	}

	public List<PageModel> getPages() {
		return pages;
	}

	@Override
	public void modelChanged(final ModelEvent event) {
		if (event.isECChangeEvent() || event.isPermissionsEvent()) {
			model.fireTableDataChanged();
		}
	}

	@Override
	public void tableFocused(final QuoteMatrixTable table) {
		if (table.getSelectedRow() < 0 && table.getRowCount() > 0) {
			table.changeSelection(0, 0, false, false);
		}
	}

	/** Lets hotkeys act on the page's table. */
	private final class PageHotkeyHandler extends HotkeyHandler {
		PageHotkeyHandler() {
			super(OrderSource.OTHER_WINDOW);
		}

		@Override
		public JFrame getFrame() {
			final Window window = SwingUtilities.getWindowAncestor(QuoteMatrixPage.this);
			return window instanceof JFrame ? (JFrame) window : null;
		}

		@Override
		public HotkeyMgr getHotkeyMgr() {
			return config.getHotkeyMgr();
		}

		@Override
		public Columns getColumns() {
			return model.getPageLayout().getColumns();
		}

		@Override
		public Context getContext() {
			return context;
		}

		@Override
		public PageModel getPageModel() {
			return model;
		}
	}
}
