package com.ib.chart.plot;

import com.ib.chart.axis.HighlightingAxis;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Holder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;

/**
 * Category plot that highlights, on a highlighting range axis, the values of the tracked category:
 * one data tick per row, in the colour of the row's items.
 */
@DontObfuscate
public class HighlightingCategoryPlot extends CategoryPlot {
    private final transient Holder<Comparable> category;

    /** @param category holds the key of the category to highlight, null for none */
    public HighlightingCategoryPlot(Holder<Comparable> category) {
        this.category = category;
    }

    @Override
    public void draw(Graphics2D g2, Rectangle2D area, Point2D anchor, PlotState parentState, PlotRenderingInfo state) {
        updateDataTicks();
        super.draw(g2, area, anchor, parentState, state);
    }

    private void updateDataTicks() {
        ValueAxis axis = getRangeAxis();
        if (!(axis instanceof HighlightingAxis))
            return;
        HighlightingAxis rangeAxis = (HighlightingAxis) axis;
        rangeAxis.clearDataTicks();
        Comparable key = category.get();
        CategoryDataset dataset = getDataset();
        CategoryItemRenderer renderer = getRenderer();
        if (key == null || dataset == null || renderer == null)
            return;
        int column = dataset.getColumnIndex(key);
        if (column < 0)
            return;
        Paint background = getBackgroundPaint();
        for (int row = 0, rows = dataset.getRowCount(); row < rows; row++) {
            Number value = dataset.getValue(row, column);
            Paint paint = renderer.getItemPaint(row, column);
            if (value != null && !Double.isNaN(value.doubleValue()))
                rangeAxis.addDataTick(value.doubleValue(), background, paint instanceof Color ? (Color) paint : null);
        }
    }
}
