package com.ib.chart.charting.annotations;

import org.jfree.chart.annotations.XYTextAnnotation;

/**
 * A text label drawn on a chart for a corporate adjustment, such as a dividend or a split. Besides
 * the text's anchors and rotation it keeps the distance of the label from its point, and gives
 * the HTML text of its tooltip.
 */
public abstract class BuildFlags2 extends XYTextAnnotation {

	/** Distance of the label from its point, in pixels. */
	private double offset;

	protected BuildFlags2(String text, double x, double y) {
		super(text, x, y);
	}

	public double getOffset() {
		return offset;
	}

	public void setOffset(double offset) {
		this.offset = offset;
	}

	/** The tooltip of the label, as an HTML fragment. */
	public abstract String getTooltipHtml();
}
