package com.ib.chart.charting.gui.timeperiod;

/**
 * A list of period entries in the period popup: which entry is selected, and whether its own
 * popup is showing. Its entries see it as their FavoritePanelState: hovering an entry selects it.
 */
interface PeriodPopupContent extends FavoritePanelState, PopupPanel {
	@Override
	PeriodColorSource getColors();

	void onEntrySelected(PeriodEntryBase entry);

	void onEntryDeselected(PeriodEntryBase entry);

	/** The selected entry; null when none is. */
	PeriodEntryBase getSelectedEntry();

	/** Whether hovering the entries selects them. */
	boolean isInteractive();

	void onEntryChanged(PeriodEntryBase entry);

	void onContentChanged();

	void setPopupVisible(boolean visible);

	/** Hides the popup of this list, if it has one. */
	void close();

	/** Another list became the active one: this one closes its popup. */
	@Override
	default void deactivate() {
		close();
	}

	@Override
	default void onEntryHovered(PeriodEntryBase entry) {
		onEntrySelected(entry);
	}

	@Override
	default void onEntryUnhovered(PeriodEntryBase entry) {
		onEntryDeselected(entry);
	}

	@Override
	default void refreshHighlight() {
		onContentChanged();
	}

	@Override
	default PeriodEntryBase getHoveredEntry() {
		return getSelectedEntry();
	}

	@Override
	default boolean isEditing() {
		return !isInteractive();
	}

	@Override
	default void finishEditing(boolean commit) {
		close();
	}

	@Override
	default void selectEntry(PeriodEntryBase entry) {
		onEntryChanged(entry);
	}
}
