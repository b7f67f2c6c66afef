package com.ib.chart.charting.tooltip;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

import org.jfree.data.xy.OHLCDataset;
import org.jfree.data.xy.XYDataset;

/**
 * The tooltip texts of a chart's items: the time of the item and its value, or for a bar its open,
 * high, low and close.
 */
public final class TooltipInfo {
	private final DateFormat dateFormat;
	private final DateFormat timeFormat;
	private final NumberFormat priceFormat;

	public TooltipInfo(DateFormat dateFormat, DateFormat timeFormat, NumberFormat priceFormat) {
		this.dateFormat = dateFormat;
		this.timeFormat = timeFormat;
		this.priceFormat = priceFormat;
	}

	/**
	 * @param compact whether the time of the item is shown without its date, as for bars shorter
	 *        than a day
	 */
	public String getText(XYDataset dataset, int series, int item, boolean compact) {
		Date time = new Date(dataset.getX(series, item).longValue());
		StringBuilder text = new StringBuilder(compact ? timeFormat.format(time) : dateFormat.format(time));
		if (dataset instanceof OHLCDataset) {
			OHLCDataset bars = (OHLCDataset) dataset;
			text.append(" O ").append(priceFormat.format(bars.getOpenValue(series, item)));
			text.append(" H ").append(priceFormat.format(bars.getHighValue(series, item)));
			text.append(" L ").append(priceFormat.format(bars.getLowValue(series, item)));
			text.append(" C ").append(priceFormat.format(bars.getCloseValue(series, item)));
		} else {
			text.append(' ').append(priceFormat.format(dataset.getYValue(series, item)));
		}
		return text.toString();
	}
}
