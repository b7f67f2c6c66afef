package com.ib.chart.spreadanalyzer.gui;

import java.awt.Paint;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

/**
 * Draws the series of a spread chart as lines and, when asked, shapes; with a paint, every series
 * takes it.
 */
class SpreadLineRenderer extends XYLineAndShapeRenderer {
    private static final long serialVersionUID = 1L;

    SpreadLineRenderer(boolean lines, boolean shapes, Paint paint) {
        super(lines, shapes);
        if (paint != null) {
            setPaint(paint);
        }
    }
}
