/*
 * Turns mouse movement over the chart into a selected time. The screen point is converted to
 * Java2D coordinates. If it lies inside the stored data area, its x coordinate is mapped through
 * the domain axis to a time passed to FinsumHost.select; outside the area the selection is
 * cleared. Moves are ignored while no data area has been stored.
 */
package com.ib.chart.finsum;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jfree.ui.RectangleEdge;

class FinsumMouseMotionHandler
extends MouseMotionAdapter
{
    final FinsumHost host;
    final FinsumChart chart;

    FinsumMouseMotionHandler(FinsumHost host, FinsumChart chart) {
        this.host = host;
        this.chart = chart;
    }

    @Override
    public void mouseMoved(MouseEvent event)
    {
        boolean bypass = FinsumFlags.bypass;
        Point2D point = FinsumChart.chartPanelOf(host.state).translateScreenToJava2D(event.getPoint());
        Rectangle2D dataArea = FinsumChart.dataAreaOf(host.state);
        if (!bypass) {
            if (dataArea == null) {
                return;
            }

            dataArea = FinsumChart.dataAreaOf(host.state);
        }

        if (dataArea.contains(point)) {
            // The axis is read as drawn on the bottom edge, and the cast drops any fraction of the
            // axis value.
            long time = (long) FinsumChart.plotOf(host.state)
                    .getDomainAxis()
                    .java2DToValue(point.getX(), FinsumChart.dataAreaOf(host.state), RectangleEdge.BOTTOM);
            FinsumHost.select(host, time);
            if (!bypass) {
                return;
            }
        }

        FinsumHost.clear(host);
    }
}
