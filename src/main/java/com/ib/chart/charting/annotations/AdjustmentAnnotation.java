package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.SimpleDateFormat;
import java.util.Date;

import cybezo.settings.ChartDisplayColor;

import jutils.SymbolInfo;

import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.TextAnchor;

/**
 * A text label drawn on a chart for a corporate adjustment, such as a dividend or a split. Besides
 * the text's anchors and rotation it keeps the distance of the label from its point, and gives
 * the HTML text of its tooltip. An adjustment label stands at the time of its bar, at the top edge
 * of the plot, or at the bottom edge when it is drawn downward.
 */
public abstract class AdjustmentAnnotation extends XYTextAnnotation {

	/** Distance of the label from its point, in pixels. */
	private double offset;
	private boolean downward;
	private String tooltip;

	protected AdjustmentAnnotation(String text, double x, double y) {
		super(text, x, y);
	}

	/**
	 * A label at the time that the plot's labels stand at now, in the color of the adjustment.
	 * @param state the anchors, rotation and offset to start from, or null for the default ones
	 */
	protected AdjustmentAnnotation(ChartPlot plot, String text, boolean downward, ColorResolver style, ChartDisplayColor color,
			LabelStateMemento state) {
		this(text, plot.getAnnotationTime(), Double.NaN);
		this.downward = downward;
		setFont(DividendAnnotations.getLabelFont());
		if (style != null) {
			setPaint(style.resolve(color));
		}
		setTextAnchor(downward ? TextAnchor.BOTTOM_CENTER : TextAnchor.TOP_CENTER);
		if (state != null) {
			state.restore(this);
		}
	}

	public double getOffset() {
		return offset;
	}

	public void setOffset(double offset) {
		this.offset = offset;
	}

	/** The tooltip of the label, as an HTML fragment. */
	public String getTooltipHtml() {
		return tooltip;
	}

	/** Gives the label its tooltip, an HTML fragment, once the subclass knows its values. */
	protected void initTooltip(String html) {
		tooltip = html;
		setToolTipText(DividendAnnotations.getHtmlHeader() + html + "</body></html>");
	}

	/** Gives the label the tooltip "title symbol: text", with the line of its date. */
	protected void initTooltip(String title, SymbolInfo symbol, String dateLabel) {
		initTooltip("<b>" + title + "</b> " + symbol + ": " + getText() + dateLine(dateLabel));
	}

	/** A line "label: date" of the tooltip, or nothing when the label stands at no time. */
	protected String dateLine(String label) {
		if (Double.isNaN(getX())) {
			return "";
		}
		return "<br>" + label + ": " + new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) getX()));
	}

	@Override
	public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis,
			int rendererIndex, PlotRenderingInfo info) {
		if (Double.isNaN(getX())) {
			return;
		}
		RectangleEdge edge = Plot.resolveRangeAxisLocation(plot.getRangeAxisLocation(), plot.getOrientation());
		double y = downward ? dataArea.getMaxY() - offset : dataArea.getMinY() + offset;
		setY(rangeAxis.java2DToValue(y, dataArea, edge));
		super.draw(g2, plot, dataArea, domainAxis, rangeAxis, rendererIndex, info);
	}
}
