package com.ib.chart.charting.gui.timeperiod;

/**
 * A row of the favorites list: what the user may do with it.
 */
interface FavoriteEntry {
	/** Whether the row shows a delete button. */
	boolean isDeletable();

	/** Whether hovering the row selects it. */
	boolean isSelectable();

	/** Whether the row's label reacts to clicks. */
	boolean isLinkClickable();

	/** Whether the row is drawn highlighted while no row is hovered. */
	boolean isDefaultEntry();

	/** Whether the row only fills space; it reacts to nothing. */
	boolean isBlank();
}
