package com.ib.nia.omed.model.control;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

/**
 * Moves the crosshairs of a chart's plot to the mouse while they are shown: the range crosshair
 * to the value under the mouse, the domain crosshair to the strike, where the plot locks it to
 * the nearest point.
 */
public class CrosshairMouseHandler extends MouseMotionAdapter implements ChartMouseListener {
    private volatile boolean visible;

    public CrosshairMouseHandler(boolean visible) {
        this.visible = visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (!visible || !(e.getSource() instanceof ChartPanel)) {
            return;
        }
        ChartPanel panel = (ChartPanel) e.getSource();
        Plot plot = panel.getChart() == null ? null : panel.getChart().getPlot();
        Rectangle2D area = panel.getScreenDataArea(e.getX(), e.getY());
        if (!(plot instanceof XYPlot) || area == null || area.isEmpty() || !area.contains(e.getPoint())) {
            return;
        }
        XYPlot xy = (XYPlot) plot;
        if (xy.getDomainAxis() != null) {
            xy.setDomainCrosshairValue(xy.getDomainAxis().java2DToValue(e.getX(), area, xy.getDomainAxisEdge()));
        }
        if (xy.getRangeAxis() != null) {
            xy.setRangeCrosshairValue(xy.getRangeAxis().java2DToValue(e.getY(), area, xy.getRangeAxisEdge()));
        }
    }

    @Override
    public void chartMouseClicked(ChartMouseEvent event) {
    }

    @Override
    public void chartMouseMoved(ChartMouseEvent event) {
    }
}
