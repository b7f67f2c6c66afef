/*
 * Sort key that holds a single int trade date. create takes the date from the row's GroupingModel
 * trade date source for the given mode, or falls back to 20000101. compare first defers to
 * DualDirectionComparator and, on a tie, orders by date under the natural direction. hashCode
 * returns the date, which is consistent with equals comparing dates.
 */
package jtable.row;

import jclient.MarketDataContract;
import jclient.RowData;
import jclient.ModelRow;
import jclient.page.grouping.GroupingModel;

import jcolumn.sort.SortDirection;

public class TradeDateKey implements SortKey {

	private final int date;

	public static TradeDateKey create(RowData row, MarketDataContract mode) {
		boolean disabled = RowModel.disabledFlag;
		// Date used when the row has no grouping trade date.
		int date = 20000101;
		// Rows that are not ModelRows, rows whose model is not a GroupingModel, and rows with an
		// undefined mode all keep the fallback date.
		if (!disabled && !(row instanceof ModelRow)) {
			return new TradeDateKey(date);
		}
		final RowModel rowModel = ((ModelRow) row).getRowModel();
		boolean skip = rowModel instanceof GroupingModel;
		if (!disabled) {
			if (!skip) {
				return new TradeDateKey(date);
			}
			skip = MarketDataContract.isUndefined(mode);
		}
		if (!skip) {
			date = ((GroupingModel) rowModel).getTradeDateSource().getTradeDate(mode);
		}
		return new TradeDateKey(date);
	}

	private TradeDateKey(int date) {
		this.date = date;
	}

	@Override
	public int hashCode() {
		return date;
	}

	@Override
	public int compare(SortKey o, SortDirection sortDirection, SortDirection naturalDirection) {
		boolean disabled = RowModel.disabledFlag;
		// Equal keys return 0 at once, so the date tiebreak below never sees two equal dates.
		int cmp = equals(o) ? 1 : 0;
		if (!disabled) {
			if (cmp != 0) {
				return 0;
			}
			cmp = DualDirectionComparator.compareKeys(this, o, sortDirection, null);
		}
		if (disabled) {
			return cmp;
		}
		if (cmp == 0) {
			if (o instanceof TradeDateKey) {
				// The larger date gives -1, which puts later dates first before naturalDirection
				// adjusts the result. A key of another type gives 1.
				cmp = date > ((TradeDateKey) o).date ? -1 : 1;
			} else {
				cmp = 1;
			}
			cmp = naturalDirection.result(cmp);
		}
		return cmp;
	}

	@Override
	public boolean equals(Object obj) {
		boolean disabled = RowModel.disabledFlag;
		// Two keys are equal only when both are TradeDateKeys with the same date. When the flag is
		// set, any two TradeDateKeys are equal.
		boolean isKey = obj instanceof TradeDateKey;
		if (!disabled) {
			if (!isKey) {
				return false;
			}
			if (this == obj) return true;
			return date == ((TradeDateKey) obj).date;
		}
		return isKey;
	}

	@Override
	public String toString() {
		return "TradeDate " + date;
	}
}
