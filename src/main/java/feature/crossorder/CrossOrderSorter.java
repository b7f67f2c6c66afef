package feature.crossorder;

import java.util.Comparator;
import java.util.List;

import jclient.Quote;
import jclient.RowData;

/**
 * Keeps the rows of cross orders together: they follow the other rows, grouped by their cross
 * type, each group in the order it had.
 */
public final class CrossOrderSorter {
	/** Rows without a cross order first, then the cross orders by cross type. */
	public static final Comparator<RowData> comparator = new Comparator<RowData>() {
		@Override
		public int compare(RowData first, RowData second) {
			return Integer.compare(groupOf(first), groupOf(second));
		}
	};

	private CrossOrderSorter() {
	}

	/** Whether any of the rows shows a cross order. */
	public static boolean hasCrossOrders(List<? extends RowData> rows) {
		for (RowData row : rows) {
			if (groupOf(row) >= 0) {
				return true;
			}
		}
		return false;
	}

	/** -1 for a row without a cross order, else the ordinal of its cross type. */
	private static int groupOf(RowData row) {
		Quote quote = row == null ? null : row.getQuote();
		return quote == null || quote.getCrossType() == null ? -1 : quote.getCrossType().ordinal();
	}
}
