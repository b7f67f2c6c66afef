/*
 * Table header look for the quote matrix table: it paints header cells on the PlafColors header
 * background, takes its font from the header component and matches the active state against a
 * given one. Static helpers group column ids in five fixed pairs; hasColumnGroup finds a row 0
 * column's pair with groupIdsFor and asks findAdjacentColumn whether a neighbor belongs to it.
 */
package trader.qx;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.CellRendererPane;
import javax.swing.table.JTableHeader;

import jclient.CustomTable;

import jcolumn.Column;

import veldaren.plaf.JtsTableHeaderUI;
import veldaren.plaf.PlafColors;

public class QuoteMatrixTableHeaderUI extends JtsTableHeaderUI {

	/**
	 * Each list holds the column ids of one group; groupIdsFor returns a copy of the first list
	 * that contains the id.
	 */
	private static final List<Integer> firstGroupIds = new ArrayList<>(Arrays.asList(8, 16));

	private static final List<Integer> secondGroupIds = new ArrayList<>(Arrays.asList(4119, 4120));

	private static final List<Integer> thirdGroupIds = new ArrayList<>(Arrays.asList(4121, 4122));

	private static final List<Integer> fourthGroupIds = new ArrayList<>(Arrays.asList(379, 458));

	private static final List<Integer> fifthGroupIds = new ArrayList<>(Arrays.asList(966, 967));

	/**
	 * With FlowGuard.enabled false, true only when the state is active and getActiveState() equals
	 * the given state; with it true, just whether the state is active.
	 */
	protected boolean isStateMatching(final int state) {
		final boolean guard = FlowGuard.enabled;
		int value = isStateActive() ? 1 : 0;
		if (!guard) {
			if (value == 0) {
				return false;
			}
			value = getActiveState();
		}
		if (guard) {
			return value != 0;
		}
		return value == state;
	}

	@Override
	protected Font getHeaderFont() {
		// Falls back to the inherited font when no header is installed.
		if (!FlowGuard.enabled && header != null) {
			return header.getFont();
		}
		return super.getHeaderFont();
	}

	@Override
	protected CellRendererPane createRendererPane() {
		return new HeaderRendererPane(this);
	}

	@Override
	public void paintRendererComponent(final Component c, final Graphics g, final int x, final int y, final int w, final int h) {
		super.paintRendererComponent(c, g, x, y, w, h);
		if (FlowGuard.enabled || c != null) {
			c.setBackground(PlafColors.getInstance().getHeaderBackground());
		}
	}

	private static boolean hasAdjacentColumn(final int col, final int row, final List<Integer> ids,
			final CustomTable table) {
		return findAdjacentColumn(col, row, ids, table) != null;
	}

	// Looks at the columns right and left of the given one for a column whose id is in the list.
	public static Column findAdjacentColumn(final int col, final int row, final List<Integer> ids,
			final CustomTable table) {
		final boolean guard = FlowGuard.enabled;
		if (!guard && ids == null) {
			return null;
		}
		// A null or empty id list gives null before any column is read.
		int nextCol = ids.isEmpty() ? 1 : 0;
		if (!guard) {
			if (nextCol != 0) {
				return null;
			}
			nextCol = col + 1;
		}
		final int prevCol = col - 1;
		// Neighbors outside the table count as absent: col + 1 must be below the column count and
		// col - 1 at least zero, so column 0 only checks its right side.
		final Column next = nextCol < table.getColumnCount() ? table.getColumn(nextCol, row) : null;
		final Column prev = prevCol >= 0 ? table.getColumn(prevCol, row) : null;
		Column candidate = next;
		if (!guard) {
			// The right neighbor wins when both sides match.
			if (candidate != null && ids.contains(next.getColumnId())) {
				return next;
			}
			candidate = prev;
		}
		if (candidate != null && ids.contains(prev.getColumnId())) {
			return prev;
		}
		return null;
	}

	public static boolean hasColumnGroup(final int col, final CustomTable table) {
		final boolean guard = FlowGuard.enabled;
		// Only row 0 is examined; a missing column or an id in no group gives false.
		final Column column = table.getColumn(col, 0);
		if (!guard && column == null) {
			return false;
		}
		final List<Integer> ids = groupIdsFor(column.getColumnId());
		boolean result = ids.isEmpty();
		if (!guard) {
			if (result) {
				return false;
			}
			// The pair includes the column's own id, so a neighbor with the same id also counts;
			// e.g. id 379 at column 3 beside 458 at column 4 gives true.
			result = hasAdjacentColumn(col, 0, ids, table);
		}
		return result;
	}

	// Returns the ids of the group that contains the given column id, or an empty list.
	public static List<Integer> groupIdsFor(final int col) {
		final boolean guard = FlowGuard.enabled;
		// A new list is filled on each call, so callers may change it; e.g. 4120 gives [4119,
		// 4120] and an id in no group gives [].
		final List<Integer> result = new ArrayList<>();
		if (!guard) {
			if (firstGroupIds.contains(col)) {
				result.addAll(firstGroupIds);
				return result;
			}
			if (secondGroupIds.contains(col)) {
				result.addAll(secondGroupIds);
				return result;
			}
			if (thirdGroupIds.contains(col)) {
				result.addAll(thirdGroupIds);
				return result;
			}
			if (fourthGroupIds.contains(col)) {
				result.addAll(fourthGroupIds);
				return result;
			}
			if (fifthGroupIds.contains(col)) {
				result.addAll(fifthGroupIds);
			}
		}
		return result;
	}

	/**
	 * This and the other header accessors below each return getHeader(), for use by other classes
	 * in the package.
	 */
	static JTableHeader headerOf(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	static JTableHeader tableHeaderOf(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	/**
	 * These return the group lists themselves, so changes through them alter what groupIdsFor
	 * returns.
	 */
	static List firstGroupIdList() {
		return firstGroupIds;
	}

	static List secondGroupIdList() {
		return secondGroupIds;
	}

	static List thirdGroupIdList() {
		return thirdGroupIds;
	}

	static List fourthGroupIdList() {
		return fourthGroupIds;
	}

	static List fifthGroupIdList() {
		return fifthGroupIds;
	}

	static JTableHeader headerFrom(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	static JTableHeader tableHeaderFrom(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	static JTableHeader headerOfUi(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	static JTableHeader tableHeaderOfUi(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	static JTableHeader headerFromUi(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	static JTableHeader tableHeaderFromUi(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	static JTableHeader resolveHeader(final QuoteMatrixTableHeaderUI ui) {
		return ui.getHeader();
	}

	static boolean isAdjacentColumnMatch(final int col, final int row, final List list, final CustomTable quoteMatrixTable) {
		return hasAdjacentColumn(col, row, list, quoteMatrixTable);
	}
}
