package com.ib.chart.charting.gui.timeperiod;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import solleza.settings.TimePeriodData;

import trader.common.FontUtil;
import trader.common.tag.Tags;

/**
 * The period popup of a chart: the texts and font of its lists.
 */
public final class PeriodUtils {
	/** Steers the period lists away from their normal flow when set; stays false. */
	static boolean bypassChecks;

	private PeriodUtils() {
	}

	/** The title of the period popup. */
	static String getTitle(ChartWindow window) {
		return Tags.PERIOD.text();
	}

	/** The text of a period row: the time period and its bar size, as "1y 1 day". */
	static String getText(TimePeriodData period) {
		return period.getTimePeriod() + " " + period.getSetting().getBarSize();
	}

	/**
	 * Gives a filled list the default font, on every row and every part of a row.
	 */
	static void registerPanel(Container panel) {
		applyFont(panel, FontUtil.defaultFont());
	}

	private static void applyFont(Component component, Font font) {
		component.setFont(font);
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				applyFont(child, font);
			}
		}
	}
}
