/*
 * Table model of the probability lab page, in which each row is a ProbLabView and a row's hidden
 * flag marks it as one of the strategies charted in the panel's session state. A row change
 * redraws that row and restarts a 250 ms scheduler driving a TableRefreshTask. triggerRefresh
 * applies the column layout once, either when all rows have results or three seconds after the
 * first update. The dirty flag then blocks further layouts until clearRows resets it. Selection
 * and toggle calls keep one row highlighted, give charted rows free colours from a pool and
 * publish them to the session's strategy set.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.DisplayMode;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.StrategySet;
import feature.spreadscanner.SpreadRow;
import feature.spreadscanner.SpreadScannerWhatIfRequester;
import feature.spreadscanner.StrategyEntry;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.CustomTable;
import jclient.RowData;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.pdf.ClickableColumn;

import pelbetec.selection.Context;

import belvalio.ShowOrderType;

import jtable.basic.BasicTablePanel;
import jtable.jtsrow.TableRow;

import obtator.jutils.thread.Scheduler;

public class ProbabilityLabTable extends ProbabilityLabTableBase {

	@Override
	public SpreadScannerWhatIfRequester getScanner() {
		return spreadScanner;
	}

	private final ProbabilityLabPanel page;

	private final SpreadScannerWhatIfRequester spreadScanner = new SpreadScannerWhatIfRequester();

	/**
	 * Runs TableRefreshTask with a 250 delay; scheduleRefresh restarts it on each change until the
	 * layout is applied.
	 */
	final private Scheduler refreshTimer = Scheduler.create(250,
			new TableRefreshTask(this));

	/**
	 * Hands out row colours; assignColors resets it and refills it from the rows on every call.
	 */
	private final ProbabilityLabColorPool colorCycle = new ProbabilityLabColorPool(null);

	/**
	 * Set once the layout has been applied; while it is set, scheduleRefresh and
	 * refreshLayoutIfIdle do nothing until clearRows resets it.
	 */
	private boolean dirty;

	/**
	 * Time of the first update since the last clear, or 0 when there has been none; the
	 * three-second limit is measured from it.
	 */
	private long lastUpdate;

	public ProbabilityLabPanel getPage() {
		return page;
	}

	/** The panel whose settings the table's rows are scanned with. */
	public ProbabilityLabPanel getSettings() {
		return page;
	}

	@Override
	public boolean showsOrders() {
		return false;
	}

	@Override
	public int getFrozenColumnCount() {
		return 0;
	}

	@Override
	public Context getHotkeyContext() {
		return Context.NON_TRADING_PAGE;
	}

	@Override
	public boolean allowsOrderEntry() {
		return false;
	}

	@Override
	public boolean allowsDragging() {
		return false;
	}

	@Override
	public boolean allowsRowFilter() {
		return false;
	}

	/**
	 * Create the data model for the table.
	 */
	ProbabilityLabTable(ProbabilityLabPanel page) {
		this.page = page;
		setShowOrderType(ShowOrderType.MOVE_ACTIVE_TO_PENDING_PAGE);
	}

	/** The panel hands the table the selector table that shows it. */
	@Override
	protected void setTable(CustomTable table) {
		super.setTable(table);
	}

	@Override
	public CustomTable createTable() {
		CustomTable tbl = new ProbabilityLabSelectorTable(this, page.getFontType());
		setTable(tbl);
		return tbl;
	}

	/**
	 * With the checks on, the hidden flag is flipped, so a charted row (hidden true) becomes
	 * uncharted and vice versa; the strategy set and the table selection are then refreshed.
	 */
	public void toggleSelected(ProbLabView row) {
		boolean visible = row.isHidden();
		if (!ProbLabController.skipChecks) {
			visible = !visible;
		}
		row.setHidden(visible);
		publishSelection();
		updateSelection();
	}

	@Override
	public void onSelectionChanged() {
		scheduleRefresh();
	}

	@Override
	public void onRowChanged(ProbLabView row) {
		int rowIndex = indexOf(row);
		fireTableRowsUpdated(rowIndex, rowIndex);
		scheduleRefresh();
	}

	/**
	 * Starts the refresh timer and records the time of the first update, unless
	 * the layout has already been applied.
	 */
	private void scheduleRefresh() {
		// Once the layout is applied, later changes no longer restart the timer.
		if (dirty) {
			return;
		}
		if (!ProbLabController.skipChecks) {
			refreshTimer.restart();
			// Only the first update since a clear is timed, so a stream of changes cannot push the
			// three-second limit back.
			if (lastUpdate != 0L) {
				return;
			}
		}
		lastUpdate = System.currentTimeMillis();
	}

	@Override
	public void clearRows() {
		if (!ProbLabController.skipChecks) {
			// Rows are destroyed while the list still holds them, before the base class empties
			// it.
			for (RowData row : getRows()) {
				row.destroy();
			}
		}
		super.clearRows();
		if (!ProbLabController.skipChecks) {
			// Resetting both flags lets the next set of rows apply the layout again and start a
			// fresh three-second window.
			dirty = false;
			lastUpdate = 0;
		}
		BasicTablePanel tbl = getTablePanel();
		if (!ProbLabController.skipChecks) {
			if (tbl == null) {
				return;
			}
		}
		tbl.clearSelection();
	}

	private void refreshLayoutIfIdle() {
		if (!ProbLabController.skipChecks) {
			if (dirty) {
				return;
			}
		}
		// Apply the layout once every row has its data, or when more than
		// 3 seconds have passed since the first update
		boolean ping = true;
		for (RowData row : getRows()) {
			ProbLabView view = (ProbLabView) row;
			if (ProbLabController.skipChecks) {
				break;
			}
			// A single row that is still pending or has no result holds the layout back.
			if (view.getDisplayMode() == DisplayMode.PENDING
					|| view.getResult() == null) {
				ping = false;
				break;
			}
		}
		if (!ProbLabController.skipChecks) {
			// For example, if the first update came at t and a row is still pending at t+2500 ms,
			// nothing happens; at t+3100 ms the layout is applied anyway.
			if (!ping && (System.currentTimeMillis() - lastUpdate) <= 3000L) {
				return;
			}
		}
		applyLayout();
		dirty = true;
	}

	public void applyLayout() {
		Layout layout = getColumnLayout();
		// Requires the table to sit in a tab frame, because getContainer returns null while no
		// page shows it.
		getContainer().getWorkspace().getLayoutLoader().load(layout, new TableLayoutVisitor(this));
	}

	@Override
	public void destroy() {
		// The scanner and the timer stop first, then the rows are destroyed and the base cleanup
		// runs.
		spreadScanner.destroy();
		refreshTimer.stop();
		clearRows();
		super.destroy();
	}

	public void assignColors() {
		// Two passes keep existing colours stable: first every colour a charted row already holds
		// is marked used, then charted rows still black get the next free colour. For example,
		// with A (red, charted), B (black, charted) and C (black, uncharted), red is marked, B
		// gets the next colour and C stays black.
		colorCycle.reset();
		for (RowData dep : getRows()) {
			ProbLabView probLabView = (ProbLabView) dep;
			if (probLabView.isHidden() && probLabView.getColor() != Color.black) {
				colorCycle.markUsed(probLabView.getColor());
			}
		}
		for (RowData dep : getRows()) {
			ProbLabView probLabView = (ProbLabView) dep;
			if (probLabView.isHidden() && probLabView.getColor() == Color.black) {
				probLabView.setColor(colorCycle.nextColor());
				colorCycle.markUsed(probLabView.getColor());
			}
		}
	}

	public void publishSelection() {
		List<StrategyEntry> models = new ArrayList<StrategyEntry>();
		assignColors();
		PdfSessionState currentModel = page.getModel();
		StrategySet selectedStrats;
		if (!ProbLabController.skipChecks) {
			// Without a session state or a strategy set there is nothing to publish.
			selectedStrats = currentModel == null ? null : page.getModel().getStrategySet();
		} else {
			selectedStrats = currentModel.getStrategySet();
		}
		if (selectedStrats == null) {
			return;
		}
		for (RowData row : getRows()) {
			ProbLabView view = (ProbLabView) row;
			if (!ProbLabController.skipChecks) {
				if (view.isHidden()) {
					StrategyEntry selection = new StrategyEntry(view.getSpread(),
							view.getColor(), view.getDescription());
					models.add(selection);
				}
				// The set is replaced after each row, so after the loop it holds every charted row
				// in table order; with no rows it is left as it was.
				selectedStrats.setStrategies(models);
			}
		}
	}

	@Override
	public void selectRow(final SpreadRow row) {
		ProbLabView view = (ProbLabView) row;
		// Rows marked ready are ignored here, as they are in toggleRow.
		if (view.getReady()) {
			return;
		}
		PdfSessionState currentModel = page.getModel();
		StrategySet selectedStrats;
		if (!ProbLabController.skipChecks) {
			selectedStrats = currentModel == null ? null : page.getModel().getStrategySet();
		} else {
			selectedStrats = currentModel.getStrategySet();
		}
		boolean hasCheckBox = false;
		// Only a row that is not yet highlighted takes the highlight from all others and joins the
		// strategy set; the set and the selection are republished either way.
		if (!ProbLabController.skipChecks) {
			// Only this option stays highlighted
			if (!view.isHighlighted()) {
				clearOtherSelections(view);
				if (selectedStrats != null) {
					selectedStrats.addStrategy(view);
				}
			}
			publishSelection();
			updateSelection();
		}
		if (!hasCheckBox) {
			return;
		}
		getTablePanel().getSelectionModel().clearSelection();
	}

	public void updateSelection() {
		PdfSessionState currentModel = page.getModel();
		StrategySet selectedStrat;
		if (!ProbLabController.skipChecks) {
			selectedStrat = currentModel == null ? null : page.getModel().getStrategySet();
		} else {
			selectedStrat = currentModel.getStrategySet();
		}
		int rowIndex = -1;
		BasicTablePanel tbl = getTablePanel();
		if (!ProbLabController.skipChecks) {
			if (tbl != null) {
				if (selectedStrat != null) {
					// The row of the set's selected strategy is preferred; if that row is not in
					// the table, the table's current selection is kept.
					rowIndex = indexOf(selectedStrat.getSelected()); // gets the rowIndex
					if (rowIndex == -1) {
						rowIndex = getTable().getSelectedRow();
					}
					fireTableDataChanged();
				} else {
					rowIndex = getTable().getSelectedRow();
					fireTableDataChanged();
				}
			} else {
				fireTableDataChanged();
			}
			tbl = getTablePanel();
		}
		if (!ProbLabController.skipChecks) {
			if (tbl == null) {
				return;
			}
			tbl = getTablePanel();
		}
		// The single chosen row is selected only after the data change has been fired.
		tbl.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
	}

	public void clearOtherSelections(final ProbLabView selectedView) {
		for (RowData row : getRows()) {
			ProbLabView view = (ProbLabView) row;
			if (!ProbLabController.skipChecks) {
				if (row != selectedView) {
					view.setHighlighted(false);
				}
			} else {
				break;
			}
		}
		// The chosen row ends up highlighted even if it is not among the rows, and colours are
		// reassigned after the change.
		selectedView.setHighlighted(true);
		assignColors();
	}

	@Override
	public int addRow(TableRow row) {
		boolean hasCheckBox = false;
		ProbLabView view = (ProbLabView) row;
		// A row added unhighlighted has its charted flag flipped. A highlighted one is selected,
		// and then its base row is charted and selected too.
		if (!view.isHighlighted()) {
			toggleSelected(view);
		} else {
			hasCheckBox = true;
			selectRow(view);
		}
		ProbLabView model = view.getBase();
		// Set before the base is selected; from here on, selectRow and toggleRow ignore this row.
		view.setReady(true);
		if (hasCheckBox) {
			model.setHidden(true);
			selectRow(model);
		}
		return super.addRow(row);
	}

	@Override
	public void toggleRow(final SpreadRow row) {
		ProbLabView view = (ProbLabView) row;
		if (view.getReady()) {
			return;
		}
		// For a row that is not highlighted, an uncharted one becomes charted and selected, while
		// a charted one is uncharted.
		if (!view.isHighlighted()) {
			if (!view.isHidden()) {
				view.setHidden(true);
				selectRow(view);
				return;
			}
			toggleSelected(view);
			return;
		}
		// The highlight moves to the first other shown row, or else to the first row
		ProbLabView selectedOption = null;
		// For example, with A (the toggled, highlighted row), B uncharted and C charted, A is
		// taken as the fallback and C then wins, so A loses its chart and highlight and C is
		// selected. If the fallback is the toggled row itself, it stays charted and highlighted.
		for (RowData dep : getRows()) {
			if (!(dep instanceof ProbLabView)) {
				continue;
			}
			ProbLabView o = (ProbLabView) dep;
			if (o != view && o.isHidden()) {
				selectedOption = o;
				break;
			}
			if (selectedOption == null) {
				selectedOption = o;
			}
		}
		if (selectedOption != view) {
			view.setHidden(false);
			view.setHighlighted(false);
		}
		selectedOption.setHidden(true);
		selectRow(selectedOption);
	}

	@Override
	protected void onCellClicked(final BasicTablePanel tbl, int row, int col,
			MouseEvent event) {
		// Only cells of clickable columns react, and they receive the row data at the clicked
		// cell.
		Column column = getColumnAt(col, row);
		if (column instanceof ClickableColumn) {
			RowData rowData = getRowAt(row, col);
			((ClickableColumn)column).onClick(tbl, row, col, rowData, event);
		}
	}

	@Override
	public void onRowAdded(RowData row) {
	}

	/** A leg of a row's combo changed: the row is calculated and drawn again. */
	@Override
	public void comboLegChanged(ClientContext comboLeg) {
		if (comboLeg instanceof ProbLabView) {
			((ProbLabView) comboLeg).recalculate();
			onRowChanged((ProbLabView) comboLeg);
		}
	}

	/** Drops every row of the table. */
	public void clear() {
		clearRows();
	}

	/** Starts the calculation of a row that has just been added. */
	public void registerRow(ProbLabView row) {
		// The redraw and timer restart follow, so the new row counts in the idle layout check.
		row.initCalculation();
		onRowChanged(row);
	}

	/** Puts the rows in the order of their expiries, the nearest first. */
	public void sortRows() {
		// Expiries compare as plain strings; rows with no contract or no expiry count as empty and
		// come first.
		getRows().sort(EXPIRY_ORDER);
		fireTableDataChanged();
	}

	private static final Comparator<ClientContext> EXPIRY_ORDER = new Comparator<ClientContext>() {
		@Override
		public int compare(ClientContext a, ClientContext b) {
			return expiryOf(a).compareTo(expiryOf(b));
		}
	};

	private static String expiryOf(ClientContext row) {
		MarketDataContract contract = row.getContract();
		return contract == null || contract.getExpiry() == null ? "" : contract.getExpiry();
	}

	/**
	 * The spread that the spread builder has built goes to the selected row, which is then
	 * calculated again.
	 */
	public void applySpread(MarketDataContract spread) {
		PdfSessionState session = page.getModel();
		ProbLabView row = session == null ? null : session.getDataSet().getSelectedRow();
		// Nothing changes unless there is a session, a real selected row and a non-empty spread.
		if (row == null || row == ProbLabView.EMPTY || MarketDataContract.isEmpty(spread)) {
			return;
		}
		row.setContract(spread);
		row.recalculate();
		onRowChanged(row);
	}

	/** Redraws every row and lays the table out again once it is idle. */
	public void refresh() {
		fireTableDataChanged();
		scheduleRefresh();
	}

	public void refreshTable() {
		refresh();
	}

	/**
	 * Gives the refresh task, which is built with the table, access to the private idle check.
	 */
	static void triggerRefresh(ProbabilityLabTable table) {
		table.refreshLayoutIfIdle();
	}
}
