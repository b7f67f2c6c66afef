package com.ib.chart.charting.gui.timeperiod;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A list shown in a popup beside its anchor entry; the popup lines the initial entry up with the
 * anchor.
 */
interface PeriodPanelContent extends PeriodPopupContent, EntryContent {
	JPanel getInitialEntry();

	void onShown();

	@Override
	default JComponent getAnchorEntry() {
		return getInitialEntry();
	}

	@Override
	default void clearHighlight() {
		PeriodEntryBase selected = getSelectedEntry();
		if (selected != null) {
			selected.clearSelection();
		}
	}
}
