package com.ib.chart.spreadanalyzer.gui;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * The area that the points of a dataset take in a plot, which the range axes are fitted to.
 */
final class DisplayAreas {
    /** Tells which points count for the area. */
    interface PointFilter {
        boolean accepts(double x, double y);
    }

    /**
     * How the area is measured: the share of its height added above and below; a flat area gets
     * that share of its value.
     */
    static final class Options {
        final double margin;

        Options(double margin) {
            this.margin = margin;
        }
    }

    private static final Options DEFAULT_OPTIONS = new Options(0.05);

    private DisplayAreas() {
    }

    static Options defaultOptions() {
        return DEFAULT_OPTIONS;
    }

    /** Removes the points of every series that lie outside the domain range. */
    static void clipToRange(XYSeriesCollection dataset, Range range) {
        if (dataset == null || range == null) {
            return;
        }
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeries(s);
            for (int i = series.getItemCount() - 1; i >= 0; i--) {
                if (!range.contains(series.getX(i).doubleValue())) {
                    series.remove(i);
                }
            }
        }
    }

    /**
     * The bounds of the points that the filter accepts, x across and y up for a vertical plot,
     * the other way for a horizontal one; null when there are none.
     */
    static Rectangle2D.Double computeArea(XYSeriesCollection dataset, CombinedDomainXYPlot plot, Options options, PointFilter filter) {
        if (dataset == null) {
            return null;
        }
        double minX = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeries(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                Number yValue = series.getY(i);
                if (yValue == null) {
                    continue;
                }
                double x = series.getX(i).doubleValue();
                double y = yValue.doubleValue();
                if (Double.isNaN(y) || !filter.accepts(x, y)) {
                    continue;
                }
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
            }
        }
        if (minX > maxX) {
            return null;
        }
        // A flat series gets a margin from its value, so that it is not drawn on the edge.
        double pad = maxY > minY ? (maxY - minY) * options.margin : Math.max(Math.abs(maxY) * options.margin, options.margin);
        minY -= pad;
        maxY += pad;
        if (plot != null && plot.getOrientation() == PlotOrientation.HORIZONTAL) {
            return new Rectangle2D.Double(minY, minX, maxY - minY, maxX - minX);
        }
        return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
    }
}
