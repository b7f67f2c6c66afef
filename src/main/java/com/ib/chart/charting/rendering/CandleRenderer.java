package com.ib.chart.charting.rendering;

import com.ib.chart.charting.ColorResolver;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.CandlestickRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.OHLCDataset;
import org.jfree.data.xy.XYDataset;

/**
 * Draws the bars of a chart as candles: a rising bar in the up color, a falling one in the down
 * color and an unchanged one in the neutral color, each outlined in its border color, or without
 * borders in its fill. The tooltip of a candle is its text in the chart's tooltip info.
 */
public class CandleRenderer extends CandlestickRenderer implements Renderer {
	private static final long serialVersionUID = 1L;

	private final ColorScheme colors;
	/** The bars being drawn. */
	private transient OHLCDataset bars;

	public CandleRenderer(ChartContext context, ColorScheme colors, ColorResolver colorResolver) {
		this.colors = colors;
		// Without their own paints, candles are filled in the item paint and outlined in the item
		// outline paint.
		setUpPaint(null);
		setDownPaint(null);
		setUseOutlinePaint(true);
		setBaseToolTipGenerator((dataset, series, item) -> context.getTooltipInfo().getText(dataset, series, item, false));
	}

	@Override
	public void drawItem(Graphics2D g2, XYItemRendererState state, Rectangle2D dataArea, PlotRenderingInfo info,
			XYPlot plot, ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset, int series, int item,
			CrosshairState crosshairState, int pass) {
		bars = dataset instanceof OHLCDataset ? (OHLCDataset) dataset : null;
		super.drawItem(g2, state, dataArea, info, plot, domainAxis, rangeAxis, dataset, series, item, crosshairState, pass);
	}

	/** The fill of the candle, which its wick shares. */
	@Override
	public Paint getItemPaint(int series, int item) {
		if (bars == null) {
			return super.getItemPaint(series, item);
		}
		return colors.getFill(bars.getOpenValue(series, item), bars.getCloseValue(series, item));
	}

	@Override
	public Paint getItemOutlinePaint(int series, int item) {
		if (bars == null) {
			return super.getItemOutlinePaint(series, item);
		}
		Paint border = colors.getBorder(bars.getOpenValue(series, item), bars.getCloseValue(series, item));
		return border != null ? border : getItemPaint(series, item);
	}
}
