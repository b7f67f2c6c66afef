/*
 * Draws the arrow heads of a chart annotation line on a JFreeChart XY plot. draw converts both
 * annotation points to screen coordinates through the PlotContext, skips lines shorter than
 * MIN_LENGTH pixels, works out the line's angle and has drawArrowHead place, lay out, colour and
 * paint the head at each end that has one. The head's state chooses colour and stroke: a dragged
 * head counts as temporary, a selected one as selected, and any other uses the state given to the
 * constructor.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartMarkerState;
import com.ib.chart.charting.ChartStyle;
import com.ib.chart.charting.plot.PlotContext;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import cybezo.settings.ChartColorMgr;

import belvalio.chart.ChartArrow;
import belvalio.chart.TwsChartAnnotation;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * Class representing an arrow, drawn on the XY plane.
 */
public class ArrowAnnotation implements XYAnnotation {

	/* If the line is less than this many pixels long, we won't draw it at all */
	private static final double MIN_LENGTH = 30;

	/**
	 * Default state for heads that are neither dragged nor selected.
	 */
	private final ChartMarkerState state;
	private final ChartStyle colorResolver;
	private final ChartColorMgr colorMgr;
	private final PlotContext plotContext;

	private final TwsChartAnnotation annotation;

	public ArrowAnnotation(TwsChartAnnotation annotation, ChartColorMgr colorMgr, ChartStyle colorResolver, PlotContext plotContext, ChartMarkerState state) {
		super();
		this.annotation = annotation;
		this.colorResolver = colorResolver;
		this.colorMgr = colorMgr;
		this.plotContext = plotContext;
		this.state = state;
	}
	
	/**
	 * Draws the annotation.
	 * @param g2 the graphics device.
	 * @param plot the plot.
	 * @param dataArea the area within which the plot should be drawn.
	 * @param domainAxis the domain (horizontal) axis.
	 * @param rangeAxis the range (vertical) axis.
	 * @param rendererIndex the renderer index.
	 * @param info collects chart drawing information.
	 */
	public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex, PlotRenderingInfo info) {
		
        double x1 = plotContext.toScreenX(annotation.getX1(), dataArea, plot);
        double x2 = plotContext.toScreenX(annotation.getX2(), dataArea, plot);
        double y1 = plotContext.toScreenY(annotation.getY1(), dataArea, plot);
        double y2 = plotContext.toScreenY(annotation.getY2(), dataArea, plot);

        // Example: points at (0,0) and (30,40) give a length of 50, above the 30-pixel minimum, so
        // the heads are drawn.
        double length = Math.sqrt(Math.pow(x2-x1, 2) + Math.pow(y2-y1, 2));
        if(length < MIN_LENGTH) return;

        // The atan of the slope gives an angle between -PI/2 and PI/2 and loses the direction in
        // which the line runs; for a vertical line the division yields an infinity and atan gives
        // plus or minus PI/2.
        double angle = Math.atan((y2-y1)/(x2-x1));
        // Subtracting PI when the line runs right to left restores its direction; for example,
        // from (100,0) to (0,0) the angle 0 becomes -PI.
        if(x1 > x2) angle -= Math.PI;
        
        drawArrowHead(g2, x1, y1, angle, TwsChartAnnotation.ArrowEnd.P1.access(annotation));
        // The head at P2 faces the opposite way, so it receives the angle turned by PI.
        drawArrowHead(g2, x2, y2, angle + Math.PI, TwsChartAnnotation.ArrowEnd.P2.access(annotation));

	}
	
	private void drawArrowHead(Graphics2D g2, double x, double y, double angle, ChartArrow arrowHead) {

		// An end without an arrow head is skipped.
		if(null == arrowHead) return;

		Point2D.Double tip = new Point2D.Double(x, y);
		arrowHead.setTip(tip);
		arrowHead.setAngle(angle);
		// Tip and angle are set before layout is called, and the wing points read below are taken
		// after it.
		arrowHead.layout();
		
		ChartMarkerState markerState;
		if(arrowHead.isDragged()) {
			markerState = ChartMarkerState.TEMPORARY;
		} else {
			if(arrowHead.isSelected()) {
				markerState = ChartMarkerState.SELECTED;
			} else {
				markerState = this.state;
			}
		}

		Paint color = markerState.color(annotation, colorMgr, colorResolver);
		g2.setPaint(color);
		Stroke stroke = markerState.stroke(annotation);
		g2.setStroke(stroke);
		
		// LINE heads are two open strokes from the tip to each wing and SOLID heads are a closed
		// triangle; any other type draws nothing.
		if(TwsChartAnnotation.ArrowType.LINE == arrowHead.getType()) {
			
			g2.draw(new Line2D.Double(tip, arrowHead.getLeftWing()));
			g2.draw(new Line2D.Double(tip, arrowHead.getRightWing()));
			
		} else if(TwsChartAnnotation.ArrowType.SOLID == arrowHead.getType()) {
			
			GeneralPath arrow = new GeneralPath();
			arrow.moveTo((float) x, (float) y);
			arrow.lineTo((float) arrowHead.getLeftWing().getX(), (float) arrowHead.getLeftWing().getY());
			arrow.lineTo((float) arrowHead.getRightWing().getX(), (float) arrowHead.getRightWing().getY());
			arrow.closePath();

			// While a solid head is being dragged, it is only outlined, not filled.
			if(arrowHead.isDragged()) {
				g2.draw(arrow);
			} else {
				g2.fill(arrow);
			}
			
		}
		
	}
	
}
