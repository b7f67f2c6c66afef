package jcolumn.sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import generictick.TickEventType;
import generictick.TickType;

import jclient.ClientContext;
import jclient.PriceSnapshot;
import jclient.RowData;
import jclient.TickerRow;
import jclient.TopView;
import jclient.record.MarketDataRecord;
import jclient.record.MarketDataUnit;

import jcolumn.SortableColumnKey;
import jcolumn.TickerColumn;

import jtable.basic.IColumn;

/**
 * A ticker column whose rows are sorted by the numeric value of their market data snapshot.
 */
public class SnapshotSortableTickerColumn extends TickerColumn {

	public SnapshotSortableTickerColumn(int id, int tagId, SortableColumnKey sortKey) {
		super(id, tagId, sortKey);
	}

	public SnapshotSortableTickerColumn(int id, int tagId, Object category) {
		super(id, tagId, category);
	}

	/** Units as a list, for getMarketDataUnits. */
	public static List<MarketDataUnit> asUnitList(MarketDataUnit[] units) {
		return new ArrayList<MarketDataUnit>(Arrays.asList(units));
	}

	/** The tick types the column needs; none by default. */
	public TickType[] getTickTypes() {
		return new TickType[0];
	}

	/** The tick events that change the column's cells; none by default. */
	public TickEventType[] getTickEvents() {
		return new TickEventType[0];
	}

	public IColumn.CellColoringRule getColoringRule(Object value) {
		return getCellColoringRule(value);
	}

	// ---------------------------------------------------------------- market data of a row

	public PriceSnapshot getSnapshot(RowData row) {
		return row == null ? null : row.getSnapshot();
	}

	/** Whether the row has market data this column can show. */
	public boolean isSupported(RowData row) {
		return getSnapshot(row) != null;
	}

	public MarketDataRecord findRecord(RowData row, MarketDataUnit unit, TopView view) {
		return row == null ? null : row.getRecord(unit);
	}

	protected MarketDataRecord getRecord(RowData row, MarketDataUnit unit) {
		return findRecord(row, unit, null);
	}

	protected MarketDataRecord getTickerRecord(TickerRow row, MarketDataUnit unit) {
		return row == null ? null : row.getRecord(unit);
	}

	// ---------------------------------------------------------------- values

	public Object getValue(ClientContext row) {
		return getDisplayValue(row);
	}

	/** The cell value as a number, or Double.MAX_VALUE when it is not a number. */
	protected double getNumericValue(RowData row) {
		Object value = getCellValue(row);
		return value instanceof Number ? ((Number) value).doubleValue() : Double.MAX_VALUE;
	}

	/** The volume of the row as a number; by default the cell's numeric value. */
	protected double computeVolume(RowData row) {
		return getNumericValue(row);
	}

	protected double getSortValue(RowData row) {
		return getNumericValue(row);
	}

	protected double getSortValue(ClientContext row) {
		Object value = getValue(row);
		return value instanceof Number ? ((Number) value).doubleValue() : Double.MAX_VALUE;
	}

	/** The selectable feature this column belongs to; none by default. */
	public Object getSelectorFeature() {
		return null;
	}
}
