/*
 * Paints the lines of one parent order as a row of markers inside the plot and records where they
 * were drawn. draw starts LEFT_MARGIN pixels from the left of the data area, places each shown
 * line at the screen y of its price on the parent's axis, and moves x past each drawn line unless
 * that line is being edited. The drawn bounds are stored on the line, scaled by the pane's
 * FickleDrawable when there is one, and are added to the panel's hit areas for the subchart when
 * the hit areas are not painting.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartOverlay;
import com.ib.chart.charting.ChartStyle;
import com.ib.chart.charting.gui.FickleDrawable;
import com.ib.chart.charting.plot.PlotContext;
import com.ib.chart.gui.ChartPane;
import com.ib.chart.order.OrderLine;
import com.ib.chart.order.ParentOrder;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import cybezo.settings.ChartColorMgr;

import jutils.ErrorLog;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * Class representing an order marker shown on the screen within the plot.
 */
public class OrderMarkerAnnotation implements XYAnnotation, ChartOverlay {

	/** Distance from the left border of the plot area. */
	private final static int LEFT_MARGIN = 5;

	// what we know about order
	private final ParentOrder parent; // order parent
	private final List<OrderLine> orders;
	private final OrderLine selected;

	private final PlotContext context;
	private final ChartStyle pricer;
	private final ChartColorMgr colorMgr;
	private final Font font;
	private final ChartPane pane;

	@Override
	public boolean isMovable() { 
		return true; 
	}

	@Override
	public boolean isSelectable() { 
		return true; 
	}

	public Font getFont() {
		return font;
	}

	public ParentOrder getParent() {
		return parent; // order parent
	}

	public OrderLine getSelected() {
		return selected;
	}

	public ChartStyle getPricer() {
		return pricer;
	}
	
	public ChartColorMgr getColorMgr() { 
		return colorMgr; 
	}
	
	public OrderMarkerAnnotation(ParentOrder parent, List<OrderLine> order, OrderLine selected,
			PlotContext context, ChartColorMgr colorMgr, ChartStyle pricer, Font font) {
		this.parent = parent;
		this.orders = order;
		this.selected = selected;
		this.context  = context;
		this.pricer = pricer;
		this.colorMgr = colorMgr;
		this.font = font;

		// The chart pane is fetched once here, and the assertion flags a panel that has none.
		pane = this.context.getPanel().getChartPane(); 
		ErrorLog.assertTrue(pane != null);
	}
	
	/**
	 * Adds a rectangle to the hit-area list kept for this subchart's id.
	 */
	private void addBounds( Rectangle2D r) {
		// add shape to current bounds list
		context.getPanel().getHitAreas().boundsFor(
			context.getSubchart().getId()).add(r);
	}
	
	@Override
	public void draw( Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex, PlotRenderingInfo info) {
		int x = (int) dataArea.getMinX() + LEFT_MARGIN;
		// Lines are drawn for an active parent, or for an inactive one whose time maps to the
		// right of the data area's left edge; otherwise every line clears its bounds.
		boolean selectedDrawn = parent.isActive();
		if ( !selectedDrawn) {
			selectedDrawn = (int) dataArea.getMinX() < context.toScreenX( 
				parent.getTime(), dataArea, plot);
		}
		for ( OrderLine line : orders) {
			if (selectedDrawn
					&&  
				line.isShown()) {
				
				int y = (int) context.priceToScreenY(
					line.getPrice( parent),
					dataArea,
					plot,
					parent.getSettings().getAxis());

				boolean m_drawing = context.getPanel().getHitAreas().isPainting();
				Rectangle2D bounds = line.draw( this, g2, x, y, m_drawing);
				
				// A line being edited leaves x where it is, so the next line starts at the same x.
				if ( !line.isEditing()) {
					// Example: a line drawn at x 5 whose bounds end at 45, with a gap of 3, moves
					// the next line to 48.
					x = (int) bounds.getMaxX() + line.getGap();
				}
				FickleDrawable fickleDrawable = pane.getFickleDrawable();
				if ( fickleDrawable != null) {
					// store the bounds scaled by the drawable
					line.setScreenBounds( fickleDrawable.scale( bounds));
				}

				// Hit-area bounds are added only when the hit areas are not in their painting
				// pass.
				if ( !m_drawing) {
					addBounds( bounds);
				}
			} else {
				// Hidden lines, and every line when the parent is not drawn, drop their stored
				// bounds.
				line.clearBounds();
			}
		}
	}
	
}
