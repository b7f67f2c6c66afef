package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartMarkerState;
import com.ib.chart.charting.ChartStyle;
import com.ib.chart.charting.plot.PlotContext;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import cybezo.settings.ChartColorMgr;

import belvalio.chart.TwsTextAnnotation;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * Class representing free-floating text on the plot area.
 *
 */
public class TextAnnotation implements XYAnnotation {

	/* Padding between the text and the border of the background rectangle */
	private static final int PADDING = 2;

	private final ChartMarkerState state;
	private final ChartStyle colorResolver;
	private final ChartColorMgr colorMgr;
	private final PlotContext plotContext;

	private final TwsTextAnnotation annotation;

	/* Bounding box of the text, in PTS */
	private final Rectangle2D box = new Rectangle2D.Double();

	/* Split the input string into lines */
	private final String[] lines;

	/* Rectangle representing the bounds of each line */
	private final Rectangle2D[] lineBounds;

	/**
	 * Draw the annotation.
	 * @param g The graphics device.
	 * @param plot The plot.
	 * @param dataArea the area within which the plot should be drawn.
	 * @param domainAxis the domain (horizontal) axis.
	 * @param rangeAxis the range (vertical) axis.
	 * @param rendererIndex The renderer index.
	 * @param info Collects chart drawing information.
	 */
	public void draw(Graphics2D g, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex, PlotRenderingInfo info) {
		// Layout must run first because it fills box, origin and pad, which the later steps read.
		// The border follows the fill so it stays on top.
		layoutText(g, plot, dataArea);
		fillBackground(g);
		drawBorder(g);
		drawText(g);
	}
	
	private void layoutText(Graphics2D g, XYPlot plot, Rectangle2D dataArea) {
        double x = this.plotContext.toScreenX(annotation.getX(), dataArea, plot);
        double y = this.plotContext.toScreenY(annotation.getY(), dataArea, plot);
        
		g.setFont(annotation.getFont());
        FontMetrics fm = g.getFontMetrics();

        double boxHeight = 0, boxWidth = 0;

        // Calculate total area (pts)
        for(int i=0; i<lines.length; ++i) {
        	lineBounds[i] = fm.getStringBounds(lines[i], g);
		
        	boxHeight += lineBounds[i].getHeight();
			if(lineBounds[i].getWidth() > boxWidth) {
				boxWidth = lineBounds[i].getWidth();
			}
        }

		// padding grows with the border width
		pad = PADDING + Math.ceil(annotation.getBorderWidth()/2.0);

		// The box grows upward from the anchor. For example, x=100, y=200, a 60x24 text and border
		// width 2 give pad 3 and a box at (97, 173) of size 66 by 30.
		box.setRect(x - pad, y - boxHeight- pad, boxWidth + 2*pad, boxHeight + 2*pad);
		// The origin sits at the text block's top, raised by the max descent. drawText adds each
		// line height to reach that line's baseline.
		origin.setLocation(x, y - boxHeight - fm.getMaxDescent());

		final double absX = plotContext.toAbsoluteX( box.getMaxX(), dataArea, plot);
		final double absY = plotContext.toAbsoluteY( box.getMinY(), dataArea, plot);
		// The stored corner is the box's top-right, converted to absolute coordinates.
		annotation.setCorner( new Point2D.Double( absX, absY));
	}


	/* Origin relative to which the text is drawn, in PTS. */
	private final Point2D origin = new Point2D.Double();

	private double pad;

	private void drawText(Graphics2D g) {
		ChartMarkerState tmpState = state;
		// In the temporary state only the border is shown, and text and background are skipped.
		if(tmpState == ChartMarkerState.TEMPORARY) return;
		g.setPaint(state.color(annotation, colorMgr, colorResolver));
		double x = origin.getX();
		double y = origin.getY();
		for(int i=0; i<lines.length; ++i) {
			// The height is added before drawing because drawString positions text by its
			// baseline.
			y += lineBounds[i].getHeight();
			g.drawString(lines[i], (int) x, (int) y);
		}
	}

	private void fillBackground(Graphics2D g) {
		ChartMarkerState tmpState = state;
		if(tmpState == ChartMarkerState.TEMPORARY) return;
		if(annotation.getBackground() != null) {
			g.setPaint(state.color(annotation.getBackground(), colorMgr, colorResolver));
			g.fill(box);
		}
	}

	private void drawBorder(Graphics2D g) {
		ChartMarkerState tmpState = state;
		// The border is drawn when visible, and always in the temporary state so the text still
		// shows an outline.
		if(!annotation.isBorderVisible() && tmpState != ChartMarkerState.TEMPORARY) return;

		g.setStroke(state.stroke(annotation));
		g.setPaint(state.color(annotation.getBorderColor(), colorMgr, colorResolver));
		g.draw(box);
	}

	public TextAnnotation(TwsTextAnnotation annotation, ChartColorMgr colorMgr, ChartStyle colorResolver, PlotContext plotContext, ChartMarkerState state) {
		super();
		this.annotation = annotation;
		this.colorResolver = colorResolver;
		this.colorMgr = colorMgr;
		this.plotContext = plotContext;
		this.state = state;

		// split drops trailing empty lines, and empty text yields one empty line, so lineBounds
		// always has at least one slot.
		lines = this.annotation.getText().split("\n");
		lineBounds = new Rectangle2D[lines.length];
	}
	
}
