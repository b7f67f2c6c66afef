package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.plot.TargetPriceMarker;

import java.awt.Color;
import java.util.Collections;
import java.util.Set;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

/**
 * A subplot of the dual expiry chart. It marks the target price of the underlying with the
 * elements of its definition: a line, a label, both or neither.
 */
class DualExpirySubplot extends XYPlot {
    private static final long serialVersionUID = 1L;
    private static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    final BaseSpreadChart<?, ?, ?> chart;
    private final Set<TargetPriceMarker.Element> markerElements;
    private ValueMarker targetMarker;

    DualExpirySubplot(BaseSpreadChart<?, ?, ?> chart, Set<TargetPriceMarker.Element> markerElements) {
        this.chart = chart;
        this.markerElements = markerElements == null ? Collections.<TargetPriceMarker.Element>emptySet() : markerElements;
    }

    /** Moves the target price marker to the price; an invalid price removes it. */
    void markTarget(double price) {
        if (targetMarker != null) {
            removeDomainMarker(0, targetMarker, Layer.FOREGROUND);
            targetMarker = null;
        }
        if (Double.isNaN(price) || Double.isInfinite(price) || markerElements.isEmpty()) {
            return;
        }
        Color color = chart.getChartSettings().getChartColorMgr().getCrosshairColor().getScreenColor();
        ValueMarker marker = new ValueMarker(price);
        // Without the line element the line is drawn in a transparent colour, so that the label still shows.
        marker.setPaint(markerElements.contains(TargetPriceMarker.Element.LINE) ? color : TRANSPARENT);
        if (markerElements.contains(TargetPriceMarker.Element.LABEL) && getDomainAxis() instanceof NumberAxis) {
            marker.setLabel(chart.formatTick(((NumberAxis) getDomainAxis()).getTickUnit(), price));
            marker.setLabelAnchor(RectangleAnchor.TOP_RIGHT);
            marker.setLabelTextAnchor(TextAnchor.TOP_LEFT);
            marker.setLabelPaint(color);
        }
        targetMarker = marker;
        addDomainMarker(0, marker, Layer.FOREGROUND);
    }
}
