package jcolumn.greeks;

import java.awt.event.MouseEvent;

import jclient.GroupRow;

/**
 * Tells which values of a portfolio greek column are group rows, whose summed value the column
 * paints and explains in a tooltip.
 */
final class GroupRowSums {

	private GroupRowSums() {
	}

	/** True for a group row. */
	static boolean accepts(Object value) {
		return value instanceof GroupRow;
	}

	/** The tooltip of a group row's sum: the long name of the group, or none. */
	static String getTooltip(GroupRow group, int decimals, MouseEvent event) {
		String name = group.getLongName(null);
		return name == null || name.isEmpty() ? null : name;
	}
}
