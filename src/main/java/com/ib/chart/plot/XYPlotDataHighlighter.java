package com.ib.chart.plot;

import com.ib.chart.axis.ColoredTick;
import com.ib.chart.axis.CrosshairOwner;
import com.ib.chart.axis.HighlightingAxis;
import com.ib.chart.data.ClosestPointFinder;
import com.ib.chart.data.DataPoint;
import com.ib.chart.plot.scroll.AxisType;
import com.ib.chart.renderer.SelectedXYItemRenderer;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Iterables;
import com.ib.jolt.util.MoreCollections;
import com.ib.jolt.util.Sets;

import java.awt.Color;
import java.awt.Paint;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

/**
 * Handles highlighting of the domain and range axis ticks for domain and range crosshairs and (optionally) for associated
 * discrete data points. Finds the data point or points that are closest to the domain crosshair, adds domain ticks at the
 * data points' domain values, and range ticks at the points' range values. Because sparse data points can lead to
 * range ticks representing extrapolated range values, range ticks can be optionally snapped to
 * the nearest known range value 
 */
@DontObfuscate
public class XYPlotDataHighlighter {

    private final XYPlot plot;
    private boolean highlightData;
    private boolean highlightCursor;
    private double snapThreshold;

    public XYPlotDataHighlighter(XYPlot plot) {
        this(plot, true, false);
    }

    public XYPlotDataHighlighter(XYPlot plot, boolean highlightData, boolean highlightCursor) {
        this.plot = plot;
        this.highlightData = highlightData;
        this.highlightCursor = highlightCursor;
    }

    public void setHighlightData(boolean highlightData) {
        this.highlightData = highlightData;
    }

    public void setHighlightCursor(boolean highlightCursor) {
        this.highlightCursor = highlightCursor;
    }

    public void setSnapThreshold(double snapThreshold) {
        // Negative values are clamped to 0. The default of 0 turns snapping off, because snapping
        // requires a threshold above 0.
        this.snapThreshold = Math.max(snapThreshold, 0);
    }

    /**
     * Clears the data ticks from all highlighting axes of every axis type. Clears the selected data points from any
     * selection renderers
     *
     * @return An empty list of data points
     */
    public List<DataPoint> clearDataTicks() {
        for (AxisType axisType : AxisType.values()) {
            for (int i = 0, axisCount = axisType.getAxisCount(plot); i < axisCount; ++i) {
                ValueAxis axis = axisType.getAxis(plot, i);
                if (axis instanceof HighlightingAxis) {
                    HighlightingAxis highlightingAxis = (HighlightingAxis) axis;
                    highlightingAxis.clearDataTicks();
                }
            }
        }
        for (int i = 0, datasetCount = plot.getDatasetCount(); i < datasetCount; ++i) {
            XYItemRenderer renderer = plot.getRenderer(i);
            if (renderer instanceof SelectedXYItemRenderer) {
                ((SelectedXYItemRenderer) renderer).clearSelection();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Finds the data points closest to the domain axes' crosshairs, handles ticks and point selection.
     *
     * @return The list of closest data points
     */
    public List<DataPoint> updateDataTicks() {
        // Clearing first keeps ticks and selections from piling up across updates. It also starts
        // the result as an empty list, which is returned when no axis has a crosshair.
        List<DataPoint> closest = clearDataTicks();
        double cursorX = plot.getDomainCrosshairValue();
        double cursorY = plot.getRangeCrosshairValue();
        Paint bg = plot.getBackgroundPaint();
        // For each highlighting domain axis
        for (int i = 0, firstRangeAxisIndex = plot.getDomainAxisCount(); i < firstRangeAxisIndex; ++i) {
            ValueAxis axis = plot.getDomainAxis(i);
            if (axis instanceof HighlightingAxis) {
                HighlightingAxis hdAxis = (HighlightingAxis) axis;
                // An axis that owns its crosshair overrides the plot-wide crosshair value. A NaN
                // value means there is no crosshair, and the axis gets no ticks.
                double domainCh = hdAxis instanceof CrosshairOwner
                        ? ((CrosshairOwner) hdAxis).crosshair().get()
                        : cursorX;
                // If the axis has a crosshair
                if (!Double.isNaN(domainCh)) {
                    // This is reassigned for each domain axis, so the returned list comes from the
                    // last domain axis that had a crosshair.
                    closest = findClosestPoints(domainCh, hdAxis);
                    int num = MoreCollections.size(closest);
                    if (num > 0) {
                        // Handle ticks and selection on the corresponding range axis
                        for (DataPoint dp : closest) {
                            XYDataset dataset = dp.getDataset();
                            double rdChY = dp.getYValue();
                            // Find the highlighting range axis for this data point
                            if (!Double.isNaN(rdChY)) {
                                XYItemRenderer renderer = getRenderer(dp);
                                Color rgb = (Color) renderer.getItemPaint(dp.getSeries(), dp.getItem());
                                // The cast holds because findClosestPoints only collects datasets
                                // whose range axis is a HighlightingAxis. The renderer's item
                                // paint must be a Color, or the cast above throws.
                                HighlightingAxis rdAxis = (HighlightingAxis) plot.getRangeAxisForDataset(dp.getDatasetIndex());
                                String text = rdAxis.getHighlightFormat().format(rdChY);
                                // The suffix is added only when it is needed to tell series apart
                                // within one dataset.
                                if (dataset.getSeriesCount() > 1) {
                                    String suffix = getSeriesSuffix(dataset, dp.getSeries());
                                    if (suffix != null) {
                                        text += suffix;
                                    }
                                }
                                if (highlightData) {
                                    rdAxis.addDataTick(new ColoredTick<>(rdChY, text.trim(), bg, rgb));
                                }
                                if (renderer instanceof SelectedXYItemRenderer) {
                                    ((SelectedXYItemRenderer) renderer).select(dp);
                                }
                            }
                        }
                        // The domain tick is placed at the first point's x value.
                        if (highlightData) {
                            // Highlight the domain tick in a color corresponding to the range ticks
                            hdAxis.addDataTick(closest.get(0).getXValue(), bg, getDomainTickColor(closest, hdAxis));
                        }
                    }
                    if (highlightCursor) {
                        // Cursor highlighting always uses the primary range axis, which must be a
                        // HighlightingAxis.
                        HighlightingAxis rdAxis = (HighlightingAxis) plot.getRangeAxis();
                        // The range crosshair value and range tick value and color
                        double rangeCh = rdAxis instanceof CrosshairOwner
                                ? ((CrosshairOwner) rdAxis).crosshair().get()
                                : cursorY;
                        double rdChX = domainCh;
                        double rdChY = rangeCh;
                        Color tickColor = (Color) rdAxis.getTickLabelPaint();
                        Range domainRange = hdAxis.getRange();
                        Range rdRange = rdAxis.getRange();
                        // If not full data tick handling and there are data points and a snap threshold is specified
                        if (!highlightData && (num > 0 && snapThreshold > 0) && rdRange != null && domainRange != null) {
                            /*
                                Find the point that is closest in range, but whose domain value is within the threshold
                                of the domain crosshair value
                             */
                            DataPoint snap = null;
                            // Both thresholds are fractions of the visible axis lengths. For
                            // example, a range length of 200 with a threshold of 0.05 gives 10
                            // units, and a domain length of 60 gives 3 units. The comparisons are
                            // strict, so a point exactly at either limit never snaps. diffX is
                            // never narrowed, so it stays a fixed domain window, while minY
                            // shrinks to keep the nearest point in range.
                            double thresholdY = rdRange.getLength() * snapThreshold, minY = thresholdY,
                                    thresholdX = domainRange.getLength() * snapThreshold, diffX = thresholdX;
                            for (DataPoint dp : closest) {
                                // Is the point closer in range than all previous points?
                                double dy = Math.abs(dp.getYValue() - rangeCh);
                                if (dy < minY) {
                                    // Is the point's domain value close enough to the crosshair domain value?
                                    double dx = Math.abs(dp.getXValue() - domainCh);
                                    if (dx < diffX) {
                                        minY = dy;
                                        snap = dp;
                                    }
                                }
                            }
                            // If a point was found within the threshold
                            if (snap != null) {
                                // Snap the crosshair and tick to it
                                rdChX = snap.getXValue();
                                rdChY = snap.getYValue();
                                tickColor = getItemColor(snap);
                            }
                        }
                        // When highlightData is set and points were found, the domain tick was
                        // already added above. This avoids a duplicate.
                        if (num == 0 || !highlightData) {
                            // Add the domain tick unless the closest points have already been given domain ticks
                            hdAxis.addDataTick(rdChX, bg, tickColor);
                        }
                        rdAxis.addDataTick(rdChY, bg, tickColor);
                    }
                }
            }
        }
        return closest;
    }

    /**
     * Returns a suffix for the range tick text, built from the uppercase letters of the series key, or null if the key
     * is null or has no uppercase letters.
     */
    protected String getSeriesSuffix(XYDataset dataset, int index) {
        Comparable key = dataset.getSeriesKey(index);
        String text = null;
        if (key != null) {
            // For example, the key "Last Price" gives " (LP)", while "abc" gives null.
            text = String.valueOf(key).replaceAll("[^A-Z]+", ""); // Keep only the uppercase letters
            if (text.isEmpty()) {
                text = null;
            } else {
                text = " (" + text + ")";
            }
        }
        return text;
    }

    private XYItemRenderer getRenderer(DataPoint dp) {
        XYItemRenderer renderer = plot.getRenderer(dp.getDatasetIndex());
        // This falls back to the plot's primary renderer when the dataset has no renderer of its
        // own.
        return renderer != null ? renderer : plot.getRenderer();
    }

    /**
     * Determines the most representative color for the domain tick based on one or more data points' colors. If only
     * one point, returns its color. Of all the points, if all have the same color, returns that color, otherwise the
     * axis tick label paint. Will always return null if all colors are null.
     */
    private Color getDomainTickColor(List<DataPoint> dps, ValueAxis axis) {
        if (dps.size() == 1) {
            return getItemColor(dps.get(0));
        } else if (dps.size() <= 1) {
            return (Color) axis.getTickLabelPaint();
        }
        // The loop stops at the second distinct color. A null paint counts as one color, so a mix
        // of null and non-null colors gives the label paint.
        Set<Color> colors = Sets.newHashSet(2);
        for (DataPoint dp : dps) {
            colors.add(getItemColor(dp));
            if (colors.size() > 1) {
                return (Color) axis.getTickLabelPaint();
            }
        }
        return Iterables.first(colors);
    }

    private Color getItemColor(DataPoint dp) {
        XYItemRenderer renderer = getRenderer(dp);
        return (Color) renderer.getItemPaint(dp.getSeries(), dp.getItem());
    }

    /**
     * Finds the values in all the datasets mapped to the specified domain axis and to a highlighting range axis that are
     * closest to the given domain value.
     */
    private List<DataPoint> findClosestPoints(double x, HighlightingAxis domainAxis) {
        ClosestPointFinder finder = new ClosestPointFinder();
        for (int i = 0, count = plot.getDatasetCount(); i < count; ++i) {
            XYDataset dataset = plot.getDataset(i);
            ValueAxis rangeAxis = plot.getRangeAxisForDataset(i);
            if (dataset != null) {
                ValueAxis datasetDomainAxis = plot.getDomainAxisForDataset(i); // that mapped to the dataset
                // The axes are compared by identity. Datasets mapped to another domain axis, or to
                // a range axis that is not highlighting, are skipped.
                if (datasetDomainAxis == domainAxis && rangeAxis instanceof HighlightingAxis) {
                    finder.addDataset(i, dataset);
                }
            }
        }
        return finder.find(x);
    }
}
