package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.entity.XYAnnotationEntity;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;

/**
 * Draws the markers of a chart's renderers: nothing while the chart's drawing is disabled,
 * otherwise as the renderer draws them by default. A range marker at a value also becomes an
 * entity of the plot, so that its label shows as a tooltip.
 */
final class MarkerRenderHelper {
	/** Half the height of a range marker's entity, in pixels. */
	private static final int HIT_MARGIN = 2;

	private MarkerRenderHelper() {
	}

	static void drawDomainMarker(SeriesColorRenderer renderer, Graphics2D g2, XYPlot plot, ValueAxis domainAxis,
			Marker marker, Rectangle2D dataArea) {
		if (renderer.getContext() != null && renderer.getContext().isDrawingDisabled()) {
			return;
		}
		renderer.drawDomainMarkerDefault(g2, plot, domainAxis, marker, dataArea);
	}

	static void drawRangeMarker(SeriesColorRenderer renderer, PlotRenderingInfo info, Graphics2D g2, XYPlot plot,
			ValueAxis rangeAxis, Marker marker, Rectangle2D dataArea) {
		if (renderer.getContext() != null && renderer.getContext().isDrawingDisabled()) {
			return;
		}
		renderer.drawRangeMarkerDefault(g2, plot, rangeAxis, marker, dataArea);
		EntityCollection entities = info == null || info.getOwner() == null ? null
				: info.getOwner().getEntityCollection();
		if (entities == null || !(marker instanceof ValueMarker) || marker.getLabel() == null) {
			return;
		}
		double value = ((ValueMarker) marker).getValue();
		if (!rangeAxis.getRange().contains(value)) {
			return;
		}
		double y = rangeAxis.valueToJava2D(value, dataArea, plot.getRangeAxisEdge());
		Rectangle2D area = new Rectangle2D.Double(dataArea.getMinX(), y - HIT_MARGIN, dataArea.getWidth(),
				2 * HIT_MARGIN);
		entities.add(new XYAnnotationEntity(area, 0, marker.getLabel(), null));
	}
}
