package com.ib.chart.charting.gui.timeperiod;

/**
 * The favorites list of the time period selector.
 */
interface IFavoritePanel {
	/** What an action row of the list does with the favorites. */
	enum ActionType {
		Load, Save, Delete, SaveAsNew
	}
}
