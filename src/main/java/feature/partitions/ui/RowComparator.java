/*
 * Orders rows for a PartitionPage. Two rows whose heights are both 18, or both 19, are compared as
 * PortfolioPageBase by their partitioned flag and then by title. Two GroupedPositionRows are
 * compared by their grouped flag and then by title. Every other pair goes to the comparator given
 * at construction. Only the first two orderings flip sign when sortDescending is set; the supplied
 * comparator is used as it is.
 */
package feature.partitions.ui;

import java.util.Comparator;

import jclient.ClientContext;

import jutils.CompareUtils;
import jutils.ErrorLog;
import jutils.RowSorterBase;

class RowComparator extends RowSorterBase<ClientContext> {
	private boolean sortDescending;
	final PartitionPage page;

	public RowComparator(PartitionPage page, Comparator<? super ClientContext> comparator, boolean sortDescending) {
		super(ClientContext.class, comparator);
		this.page = page;
		this.sortDescending = sortDescending;
	}

	private int compareGeneric(PortfolioPageBase left, PortfolioPageBase right) {
		int compare = CompareUtils.compareNulls(left, right);
		if (compare == 0) {
			if (left == null) {
				return 0;
			}
			// Titles are compared only when the partitioned flags compare equal.
			compare = ErrorLog.compare(Boolean.valueOf(left.isPartitioned()), Boolean.valueOf(right.isPartitioned()));
			if (compare == 0) {
				compare = ErrorLog.compareText(left.getTitle(), right.getTitle());
			}
			// The sign is flipped when sortDescending is true.
			return sortDescending ? -compare : compare;
		}
		return sortDescending ? -compare : compare;
	}

	private int compareRows(GroupedPositionRow left, GroupedPositionRow right) {
		int compare = CompareUtils.compareNulls(left, right);
		if (compare == 0) {
			if (left == null) {
				return 0;
			}
			// Titles decide the order only when both rows have the same grouped flag.
			compare = ErrorLog.compare(Boolean.valueOf(left.isGrouped()), Boolean.valueOf(right.isGrouped()));
			if (compare == 0) {
				compare = ErrorLog.compareText(left.getTitle(), right.getTitle());
			}
			return sortDescending ? -compare : compare;
		}
		return sortDescending ? -compare : compare;
	}

	@Override
	protected int compareItems(ClientContext c1, ClientContext c2) {
		// Heights 18 and 19 are never mixed: a pair with one of each falls through to the checks
		// below. Rows matching either height must be PortfolioPageBase, or the cast throws
		// ClassCastException.
		if (allMatchType(18, c1, c2) || allMatchType(19, c1, c2)) {
			return compareGeneric((PortfolioPageBase) c1, (PortfolioPageBase) c2);
		}
		// A GroupedPositionRow paired with any other row type uses the supplied comparator, as
		// does any pair whose first row is not grouped.
		if (c1 instanceof GroupedPositionRow) {
			if (c2 instanceof GroupedPositionRow) {
				return compareRows((GroupedPositionRow) c1, (GroupedPositionRow) c2);
			}
		} else {
			return getComparator().compare(c1, c2);
		}
		return getComparator().compare(c1, c2);
	}

	// True when every row is non-null and of the given type.
	private final boolean allMatchType(int type, ClientContext... rows) {
		boolean returnval = true;
		for (int i = 0; returnval && i < rows.length; ++i) {
			// The loop stops at the first failure; a null first row gives false without reading
			// the second row's height.
			returnval = (rows[i] == null) ? false : rows[i].getHeight() == type;
		}
		return returnval;
	}
}
