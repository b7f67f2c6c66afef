package jcolumn.misclagprices;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.TableCellRenderer;

import jclient.TopView;
import jclient.CellStyling;
import jclient.PriceSnapshot;
import jclient.MarketDataContract;
import jclient.record.QuoteRecord;
import jclient.RowData;

import jcolumn.Layout;
import jcolumn.PriceTextRenderer;
import jcolumn.CellInfoProvider;
import jcolumn.ColumnGroupMarker;
import jcolumn.SortableColumnKey;
import jcolumn.PercentToggle;
import jcolumn.sort.SnapshotSortableTickerColumn;
import jcolumn.sort.CellValueSource;

import jtable.basic.IColumn.CellDelayDataNotifyRule;
import jtable.basic.TextRenderer;
import jtable.basic.TableRowModel;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineProvider;

import jutils.IconKind;

import scanner.ScanType;
import scanner.ScanTableModel;
import scanner.ScanResult;

import trader.common.PriceMath;

/**
 * Base class for columns showing price change, optionally as a difference or
 * as a percentage. 
 */
public abstract class ChangeColumnBase extends SnapshotSortableTickerColumn implements PercentToggle, OverlineProvider, ColumnGroupMarker, CellInfoProvider, CellValueSource {
	/** If true, then will show difference as percent. */
	protected boolean m_showPercent;

	/** Parent class constructor. */
	protected ChangeColumnBase(int columnNum, int width,
			SortableColumnKey sortKey) {
		super(columnNum, width, sortKey);
	}

	/**
	 * Return the value to which to compare the column.
	 * @param row source row.
	 * @return comparison value.
	 */
	protected abstract double getBaseValue(RowData row);

	/** No delayed data highlight. */
	@Override
	public CellDelayDataNotifyRule getDelayDataNotifyRule(Object value) {
		return CellDelayDataNotifyRule.DO_NOT_NOTIFY;
	}

	/**
	 * Customize cell rendering
	 * @param model row model.
	 * @param value model value.
	 * @param component cell rendering component.
	 * @param selected whether row is selected.
	 * @param focus whether the cell has focus.
	 */
	@Override
	public void configureRenderer(TableRowModel model, Object value, Component component,
			boolean selected, boolean focus) {
		RowData row = (RowData) value;
		MarketDataContract cont = row.getContract();
		// The number formatter is set up for this row's contract before the base class configures
		// the component.
		if (component instanceof PriceTextRenderer) { // update number formatter
			PriceTextRenderer ptr = (PriceTextRenderer) component;
			ptr.updateEC(cont);
		}
		super.configureRenderer(model, value, component, selected, focus);
		// Styling is applied last, so the base configuration does not overwrite it.
		CellStyling.applyStyling(row, component);
	}

	/** Return a cell renderer for this column. */ 
	@Override
	public TableCellRenderer getCellRenderer(TableRowModel model) {
		// The column's own percent setting takes priority; only when it is off does the model's
		// showsPercent choose the price renderer variant.
		boolean usePercent = m_showPercent;
		if (usePercent)
			return TextRenderer.PERCENT_INSTANCE;
		usePercent = model.showsPercent();
		return PriceTextRenderer.getInstance(usePercent);
	}

	/**
	 * Highlight the cell depending on whether the current price is above or below the base value.
	 * @param row row being processed.
	 * @param comp component being rendered.
	 * @param tickType view to read the quote from.
	 * @param layout column layout.
	 */
	public void applyChangeHighlight(RowData row, Component comp,
			TopView tickType, Layout layout) {
		// The foreground is reset to white before any early return, so ignored, invalid or
		// unchanged rows keep a plain white cell.
		comp.setForeground(Color.white);
		PriceSnapshot snap = getSnapshot(row);
		QuoteRecord rec = snap.getQuote(tickType);
		double val = (PriceMath.usesAdjustedPrice(snap.getContractInfo(), layout)) ?
				PriceMath.getAdjustedPrice(rec, snap.getContractInfo()) : rec.getPrice();
		double baseVal = getBaseValue(row);
		// Ignored snapshots, invalid prices and invalid quotes get no mark; equal values get none
		// either.
		if (snap.isIgnored() || !PriceSnapshot.isValidPrice(val) || !rec.isValid())
			return;
		if (val == baseVal)
			return;
		if (val > baseVal)
			IconKind.markHigher(comp);
		else
			IconKind.markLower(comp);
	}

	/** Render the value in the cell. */
	@Override
	public void renderValue(RowData value, boolean selected, Component component) {
		renderCell(component, value);
	}

	/**
	 * Apply standard styling and highlighting to the cell.
	 * @param comp component to render.
	 * @param value value to render. 
	 */
	protected void renderCell(Component comp, RowData value) {
		applyPrimaryStyle(comp, getPrimaryStyle());
		applySecondaryStyle(comp, getSecondaryStyle());
		if (!PriceSnapshot.isMissing(getSnapshot(value))) {
			// Double.MAX_VALUE is the "no value" result of getNumericValue, and no higher/lower
			// mark is drawn for it.
			if (getNumericValue(value) != Double.MAX_VALUE)
				applyChangeHighlight(value, comp, value.getTopView(), value.getLayout());
		}
	}

	/** Return whether to display difference as percent. */
	@Override
	public boolean isPercentMode() {
		return m_showPercent;
	}

	/**
	 * Switch to percent display if the table uses a percent scan.
	 */
	@Override
	public void updatePercentMode(TableRowModel model) {
		// This only switches percent mode on; once on, it stays on until setPercentSetting or
		// disablePercent turns it off.
		boolean percent = m_showPercent;
		if (percent)
			return;
		percent = usesPercentScan(model);
		if (percent)
			m_showPercent = true;
	}

	/**
	 * Return whether the table is using a percent scan.
	 * @param model table model to check.
	 * @return true if percent scan is active.
	 */
	private boolean usesPercentScan(TableRowModel model) {
		boolean useP = false;
		if (model instanceof ScanTableModel) {
			ScanTableModel stm = (ScanTableModel) model;
			ScanResult row = stm.getScanState().getCurrentResult();
			// A missing current result or scan type counts as not a percent scan.
			ScanType type = (row == null) ? null : row.getDefinition().getScanType();
			useP = (type == null) ? false : type.isPercentScan();
		}
		return useP;
	}

	/** @return value of this column for the given data row. */
	@Override
	public double getNumericValue(RowData value) {
		PriceSnapshot snap = getSnapshot(value); 
		// Double.MAX_VALUE marks every case where no change can be computed.
		if (PriceSnapshot.isMissing(snap))
			return Double.MAX_VALUE;
		QuoteRecord rec = snap.getQuote(value.getViewFor(snap.getContractInfo()));
		double val = (PriceMath.usesAdjustedPrice(snap.getContractInfo(), value.getLayout())) ?
				PriceMath.getAdjustedPrice(rec, snap.getContractInfo()) : rec.getPrice();
		double baseVal = getBaseValue(value);
		if (m_showPercent) {
			if (!PriceSnapshot.isValidPrice(val))
				return Double.MAX_VALUE;
			if (!PriceSnapshot.isValidPrice(baseVal))
				return Double.MAX_VALUE;
			// The change is a fraction, not scaled by 100: price 105 against base 100 gives 0.05.
			return (val - baseVal) / baseVal;
		}
		if (!PriceSnapshot.isValidPrice(val))
			return Double.MAX_VALUE;
		if (!PriceSnapshot.isValidPrice(baseVal))
			return Double.MAX_VALUE;
		// The plain difference is scaled by the contract multiplier: 105 against 100 with
		// multiplier 10 gives 50.
		return (val - baseVal) * snap.getContractInfo().getPriceRule().getMultiplier();
	}

	/** Return the percent setting. */
	@Override
	public Boolean getPercentSetting() {
		return m_showPercent;
	}

	/** Set the percent setting. */
	@Override
	public void setPercentSetting(Boolean value) {
		// The Boolean is unboxed, so a null argument throws NullPointerException.
		m_showPercent = value;
	}

	/** Show the difference as percent. */
	@Override
	public void enablePercent() {
		m_showPercent = true;
	}

	/** Show the plain difference. */
	@Override
	public void disablePercent() {
		m_showPercent = false;
	}

	/** Return true when the plain difference is shown. */
	@Override
	public boolean isDifferenceMode() {
		return !m_showPercent;
	}

	/** These columns carry market data overline. */
	@Override
	public OverlineDataType getOverlineDataType() {
		return OverlineDataType.MARKET_DATA;
	}
}
