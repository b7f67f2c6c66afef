/*
 * Combined-range plot that, after drawing its outline, passes its subplot count and the left x of
 * the drawn area to its panel, which recomputes and announces the panel's left offset.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.chart.plot.scroll.ScrollableCombinedRangeXYPlot;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;

class OffsetTrackingPlot extends ScrollableCombinedRangeXYPlot {
	final VolatilityCurvePanel panel;

	OffsetTrackingPlot(VolatilityCurvePanel panel, ValueAxis rangeAxis) {
		super(rangeAxis);
		this.panel = panel;
	}

	@Override
	public void drawOutline(Graphics2D g2, Rectangle2D area) {
		super.drawOutline(g2, area);
		VolatilityCurvePanel.setLeftOffset(panel, getSubplots().size(), (int) area.getMinX());
	}
}
