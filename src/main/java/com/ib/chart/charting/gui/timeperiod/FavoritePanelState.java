package com.ib.chart.charting.gui.timeperiod;

/**
 * The panel that holds the rows of the favorites list: their colors, which row is hovered and
 * selected, and whether an entry is being edited.
 */
interface FavoritePanelState {
	ColorScheme getColors();

	void onEntryHovered(PeriodEntryBase entry);

	void onEntryUnhovered(PeriodEntryBase entry);

	/** Draws the rows' highlight again after the hovered row changed. */
	void refreshHighlight();

	/** The hovered row; null when none is. */
	PeriodEntryBase getHoveredEntry();

	boolean isEditing();

	/** Ends the edit in progress, keeping what was entered when commit is set. */
	void finishEditing(boolean commit);

	void selectEntry(PeriodEntryBase entry);
}
