package com.ib.chart.charting.gui.timeperiod;

/**
 * The time period section of the period popup.
 */
interface PeriodPanel {
	/** What an entry of the section stands for. */
	enum TimePeriodEntryType {
		/** A time period: its bar sizes show in a list. */
		Regular,
		/** All the data there is: its bar sizes show in a list. */
		Max,
		/** A period and bar size that the user enters. */
		More
	}
}
