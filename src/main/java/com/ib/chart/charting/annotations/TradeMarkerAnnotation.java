package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartContext;
import com.ib.chart.execution.Execution;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import jfix.OrderSide;

import cybezo.settings.ChartColorMgr;
import cybezo.settings.ShowTradesAsShapes;

import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * A trade marker drawn on a chart panel
 */
public class TradeMarkerAnnotation extends AbstractXYAnnotation {
	public static final int ARROW_HEIGHT = 13;
	
	/** size of the arrow triangle */
	private static final int TRIANGLE_HEIGHT = 13;
	
	/** length of the dash, if dashes are used */
	private static final int DASH_WIDTH = 8;
	
	/** height of the dash, if dashes are used */
	private static final int DASH_HEIGHT = 2;
	
 	/** The outline stroke */
	private static final BasicStroke outlineStroke = new BasicStroke(2.5f);

	/** style used to pick the marker color */
	private final ColorResolver style;
	/** handle to access default colors */
	private final ChartColorMgr colors;
	/** context with information about how the plot is drawn */
	private final ChartContext plotContext;
	/** the execution whose data will be plotted */
	private final Execution execution;
	/** the execution time */
	private final long time;

	public long getTime()  {
		return time;
	}

	public TradeMarkerAnnotation(ChartContext plotContext, ChartColorMgr colors, ColorResolver style, Execution execution, long time, String tooltip) {
		this.style = style;
		this.colors = colors;
		this.plotContext = plotContext;
		this.execution = execution;
		this.time = time;
		setToolTipText(tooltip);
	}

	@Override
	public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int i, PlotRenderingInfo info) {
		double xLocation = plotContext.timeToX(time, dataArea, plot);
		double yLocation = plotContext.priceToY(execution.getPrice(), dataArea, plot, execution.getContract());
		// This local shadows the ColorResolver field; this.style below refers to the field.
		ShowTradesAsShapes style = plotContext.getChartSettings().getShowTradesAsShapes();

		// make the dash glyph if the setting is dashes
		if (style == ShowTradesAsShapes.DASHES)  {
			// Integer halves (4 and 1) centre the 8x2 dash on the trade point.
			Rectangle2D maybeDashGlyph = new Rectangle2D.Double(xLocation - DASH_WIDTH/2, yLocation - DASH_HEIGHT/2, DASH_WIDTH, DASH_HEIGHT);
			Shape outlineShape = maybeDashGlyph;

			// Dashes get no white outline, only the fill.
			g2.setPaint(execution.getPaint(colors, this.style, style));
			g2.fill(outlineShape);

			// The hotspot for a dash is the dash rectangle itself.
			addEntity(info, maybeDashGlyph, i, getToolTipText(), getURL());
			return;
		}
		
		/* make the arrow glyph */
		GeneralPath arrowGlyph = new GeneralPath();
		arrowGlyph.moveTo(xLocation, yLocation);

		boolean isArrowPointingUp = OrderSide.isBuy(execution.getSide());
		Shape outlineShape = arrowGlyph;
		// Java2D y grows downward. For a buy, the tip is at the price and the base is 13 px below
		// it, so the arrow points up. For a sell, the base is above.
		int yDirection = (isArrowPointingUp? 1: -1);
		// TRIANGLE_HEIGHT/2 is 6 by integer division, so the base is 12 px wide.
		arrowGlyph.lineTo(xLocation-TRIANGLE_HEIGHT/2, yLocation+(yDirection*TRIANGLE_HEIGHT));
		arrowGlyph.lineTo(xLocation+TRIANGLE_HEIGHT/2, yLocation+(yDirection*TRIANGLE_HEIGHT));
		arrowGlyph.closePath();

		// The 2.5 px white stroke is drawn first and the fill after it. The fill covers the inner
		// half of the stroke and leaves a white rim.
		g2.setStroke(outlineStroke);
		g2.setPaint(Color.WHITE);
		g2.draw(outlineShape);

		g2.setPaint(execution.getPaint(colors, this.style, style));
		g2.fill(arrowGlyph);

		addEntity(info, outlineShape, i, getToolTipText(), getURL());
	}
}
