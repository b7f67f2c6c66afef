/*
 * Fills the Ichimoku cloud between each item's start and end Y values and splits the filled
 * polygon where the two bounds cross, so that each segment can take its own paint. During pass 0,
 * drawItem turns every visible item into a lower and an upper screen point and appends them to the
 * DeviationRenderer.State lists. At a crossing it finds the intersection point, fills the polygon
 * gathered so far up to that point through fillCloud and starts a new one from there; the last
 * item fills whatever remains. initialiseSeries and finishSeries bracket each series through the
 * ichimokuSeries field, which drives both crossing detection and the per-item paint. Marker
 * drawing goes to MarkerRenderHelper, using the rendering info stored in initialise.
 */
package com.ib.chart.charting.rendering;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.logging.Level;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.ErrorLog;
import jutils.ListUtil;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.DeviationRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.YIntervalSeries;
import org.jfree.data.xy.YIntervalSeriesCollection;
import org.jfree.ui.LengthAdjustmentType;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;

import com.ib.chart.charting.ChartSettings;
import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.geom.IntersectionCalculator;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.SeriesCrossDetector;

import cybezo.data.series.ChartSeriesContainer;
import cybezo.data.series.IchimokuSeries;

/**
 * Renderer for IchimokuCloud
 * 
 * The cloud is filled between the lower and upper values and the filled area
 * is split where the two series cross.
 */
public class IchimokuCloudRenderer extends DeviationRenderer implements SeriesColorRenderer {

    /**
     * Opacity of the cloud; fillCloud reads it back through getAlpha for its SRC_OVER composite.
     */
    private static final float  DEFAULT_ALPHA = 0.3f;
    private              ChartContext context;
    /**
     * Captured in initialise and handed to MarkerRenderHelper for range markers; null before the
     * first initialise.
     */
    private              PlotRenderingInfo renderingInfo;
    private              ChartSettings settings;
    /**
     * Set only while an IchimokuSeries is being drawn; while it is null, crossing detection is off
     * and item paint falls back to the superclass.
     */
    private              IchimokuSeries   ichimokuSeries;

    public IchimokuCloudRenderer(ChartContext context, ChartSettings settings) {
        // Superclass lines and shapes are off, so only the cloud fill drawn by this class's
        // drawItem appears.
        super(false, false);
        setAlpha(DEFAULT_ALPHA);
        this.settings = settings;
        this.context = context;
    }

    @Override
    public ChartContext getContext() { return context; }

    @Override
    public Point2D calculateDomainMarkerTextAnchorPoint(Graphics2D g2, PlotOrientation orientation, Rectangle2D dataArea, Rectangle2D markerArea, RectangleInsets markerOffset, LengthAdjustmentType labelOffsetType, RectangleAnchor anchor) {
        return super.calculateDomainMarkerTextAnchorPoint(g2, orientation, dataArea, markerArea, markerOffset, labelOffsetType, anchor);
    }

    /**
     * Ignored by this renderer.
     */
    @Override
    public void setCustomPaint(Paint paint) { }

    @Override
    public XYItemRendererState initialise(Graphics2D g2, Rectangle2D dataArea, XYPlot plot, XYDataset dataset, PlotRenderingInfo info) {
        this.renderingInfo = info;
        return super.initialise(g2, dataArea, plot, dataset, info);
    }

    /**
     * Picks up the Ichimoku series drawn at the given index, if there is one.
     */
    @Override
    public void initialiseSeries(Graphics2D g2, int series, XYDataset dataset) {
        // Cleared first so a series that is not an IchimokuSeries cannot reuse the previous
        // series.
        this.ichimokuSeries = null;
        if (RenderFlags.bypassChecks || dataset instanceof YIntervalSeriesCollection) {
            YIntervalSeries seriesSource = ((YIntervalSeriesCollection)dataset).getSeries(series);
            if (seriesSource instanceof IchimokuSeries) {
                ichimokuSeries = (IchimokuSeries) seriesSource;
            }
        }
    }

    @Override
    public void finishSeries(Graphics2D g2, int series, XYDataset dataset) {
        this.ichimokuSeries = null;
    }

    /**
     * Tells whether the series cross between the two given items.
     */
    private boolean isSeriesCrossed(final int itemPrevious, final int itemIndex) {
        boolean crossing = false;
        if (ichimokuSeries != null) {
            // The previous and current item indices are handed to SeriesCrossDetector as a pair.
            final boolean isItemCrossed = SeriesCrossDetector.isCrossing(new int[]{itemPrevious, itemIndex});
            if (RenderFlags.bypassChecks) {
                return isItemCrossed;
            }
            if (isItemCrossed) {
                /* Some series could report crossing points where both of them are actually
                of the same value: do not force the crossing in case of equality
                and let the line renderer show horizontal series. */
                if (ichimokuSeries.getGteValue(itemPrevious) != ichimokuSeries.getGteValue(itemIndex)) {
                    // The two values are compared by reference, so a crossing is kept only when
                    // getGteValue returns different objects for the two items.
                    crossing = true;
                }
            }
        }
        return crossing;
    }

    @Override
    public Paint getItemPaint(int row, int column) {
        if (RenderFlags.bypassChecks || ichimokuSeries == null) {
            return super.getItemPaint(row, column);
        } else {
            // This local is an IndicatorValue and hides the field of the same name; its key
            // selects the matching item in the chart's symbol series.
            final IndicatorValue ichimokuSeries = this.ichimokuSeries.getGteValue(column);
            if (RenderFlags.bypassChecks) {
                return super.getItemPaint(row, column);
            }
            ChartSeriesContainer symbolSeries = context.getChart().getSymbolSeries();
            final int itemIndexInSymbolSeries = symbolSeries.indexOfKey(ichimokuSeries.getKey());
            // A negative index means the key has no symbol item, so the series paint is used
            // instead.
            if (itemIndexInSymbolSeries >= 0) {
                return settings.getStyle(symbolSeries.getItem(itemIndexInSymbolSeries)).getPaint();
            } else {
                return super.getItemPaint(row, column);
            }
        }
    }

    @Override
    public Paint getItemFillPaint(int row, int column) {
        // Fill uses the same paint as the item, so each cloud segment takes the symbol-based
        // color.
        return getItemPaint(row, column);
    }

    @Override
    public void drawItem(Graphics2D g2, XYItemRendererState state, Rectangle2D dataArea, PlotRenderingInfo info,
                         XYPlot plot, ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset, int series, int item,
                         CrosshairState crosshairState, int pass) {

        // At first this holds visibility: hidden items and disabled drawing return before any
        // point is collected, and only then is the variable reused for the crossing test.
        boolean isCrossedHere = getItemVisible(series, item);
        if (!RenderFlags.bypassChecks) {
            if (!isCrossedHere || context.isDrawingDisabled()) {
                return;
            }
            isCrossedHere = isSeriesCrossed(item - 1, item);
        }
        // Every point collection and fill happens in the first pass only.
        if (pass == 0) {
            IntervalXYDataset intervalXYDataset = (IntervalXYDataset) dataset;
            DeviationRenderer.State ourState = (DeviationRenderer.State)state;
            double x2 = intervalXYDataset.getXValue(series, item);
            double xPrevious, y3;
            double xCurrentLow = intervalXYDataset.getStartYValue(series, item);
            double xCurrentHigh = intervalXYDataset.getEndYValue(series, item);
            RectangleEdge domainAxisEdge = plot.getDomainAxisEdge();
            RectangleEdge rangeAxisEdge = plot.getRangeAxisEdge();
            // Despite the names, y3 is the screen position along the domain axis, xPrevious is the
            // screen position of the start (low) value and yCurrentLow that of the end (high)
            // value.
            y3 = domainAxis.valueToJava2D(x2, dataArea, domainAxisEdge);
            xPrevious = rangeAxis.valueToJava2D(xCurrentLow, dataArea, rangeAxisEdge);
            double yCurrentLow = rangeAxis.valueToJava2D(xCurrentHigh, dataArea, rangeAxisEdge);
            PlotOrientation orientation = plot.getOrientation();
            // In horizontal orientation the range axis runs along screen x, so the coordinates are
            // swapped.
            Point2D currentLow = (orientation == PlotOrientation.HORIZONTAL
                    ? new Point2D.Double(xPrevious, y3)
                    : new Point2D.Double(y3, xPrevious));
            Point2D currentHigh = (orientation == PlotOrientation.HORIZONTAL
                    ? new Point2D.Double(yCurrentLow, y3)
                    : new Point2D.Double(y3, yCurrentLow));
            boolean stateFinalized = isCrossedHere;
            if (!RenderFlags.bypassChecks) {
                if (isCrossedHere) {
                    Point2D prevLow = (Point2D) ListUtil.getLast(ourState.lowerCoordinates);
                    Point2D prevHigh = (Point2D) ListUtil.getLast(ourState.upperCoordinates);
                    // Intersects the line through prevLow and currentHigh with the line through
                    // prevHigh and currentLow, using the last collected points of the current
                    // polygon.
                    Point2D crossedAt = IntersectionCalculator.findIntersection(
                            prevLow.getX(),      prevLow.getY(),
                            currentHigh.getX(), currentHigh.getY(),
                            prevHigh.getX(),     prevHigh.getY(),
                            currentLow.getX(),  currentLow.getY(), 1);

                    // The intersection may not be found; log the inputs used in that case.
                    if (crossedAt == null) {
                        DebugLog.log(DebugArea.INDICATOR, Level.ALL, "at item", item, "gteSeries:", ichimokuSeries.getGteValue(item));
                        DebugLog.log(DebugArea.INDICATOR, Level.ALL, "at item", item, "ltSeries:", ichimokuSeries.getLtValue(item));
                        DebugLog.log(DebugArea.INDICATOR, Level.ALL, "While according the series value comparison the series crossed, the intersection could not be determined. ",
                                "intersection calculation was called with: ", prevLow.getX(), ", ", prevLow.getY(), ", ", currentHigh.getX(), ", ", currentHigh.getY(),
                                prevHigh.getX(), ", ", prevHigh.getY(), ", ", currentLow.getX(), ", ", currentLow.getY());

                        ErrorLog.report("Ichimoku series cross, non determined intersection");

                        if (RenderFlags.bypassChecks) {
                            ourState.lowerCoordinates.add(crossedAt);
                            ourState.upperCoordinates.add(crossedAt);
                            fillCloud(g2, dataArea, series, item, ourState, crossedAt, crossedAt, false);
                        }
                    } else {
                        // The intersection closes the current polygon on both bounds, and
                        // fillCloud then starts the next polygon from it.
                        ourState.lowerCoordinates.add(crossedAt);
                        ourState.upperCoordinates.add(crossedAt);
                        fillCloud(g2, dataArea, series, item, ourState,
                                crossedAt, crossedAt, false);
                    }
                }
                // Apart from crossings, the polygon is filled only at the last item; with 10
                // items, item 9 fills it.
                stateFinalized = item == dataset.getItemCount(series)-1;
            }
            // Appended after any crossing fill, so the current points belong to the polygon that
            // starts at the intersection.
            ourState.lowerCoordinates.add(currentLow);
            ourState.upperCoordinates.add(currentHigh);
            if (stateFinalized) {
                fillCloud(g2, dataArea, series, item, ourState, currentLow, currentHigh, stateFinalized);
            }
        }
    }

    /**
     * Fills the area enclosed by the collected lower and upper points, then starts a new
     * collection from the given points unless the state is finalized.
     */
    private void fillCloud(Graphics2D g2, Rectangle2D dataArea, int series, int item, DeviationRenderer.State ourState, Point2D currentLow, Point2D currentHigh, boolean stateFinalized) {
        Composite composite = g2.getComposite();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getAlpha()));
        // Uses the paint of the previous item, so a polygon closed at a crossing takes the color
        // of the items before it.
        g2.setPaint(getItemFillPaint(series, item - 1));
        GeneralPath area = new GeneralPath();
        int t1 = 0;
        // Requires at least one collected lower point; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        Point2D point = (Point2D) ourState.lowerCoordinates.get(t1);
        area.moveTo((float)point.getX(), (float)point.getY());
        for (t1 = 1; t1 < ourState.lowerCoordinates.size(); t1++) {
            point = (Point2D) ourState.lowerCoordinates.get(t1);
            area.lineTo((float)point.getX(), (float)point.getY());
            if (RenderFlags.bypassChecks) { break; }
        }
        // The upper points are walked backwards, so lower L0, L1, L2 and upper U0, U1, U2 give the
        // outline L0 L1 L2 U2 U1 U0, closed back to L0.
        for (int t2 = ourState.upperCoordinates.size() - 1; t2 >= 0; t2--) {
            point = (Point2D) ourState.upperCoordinates.get(t2);
            area.lineTo((float)point.getX(), (float)point.getY());
            if (RenderFlags.bypassChecks) { break; }
        }
        area.closePath();

        // A polygon fully inside the data area is filled directly, one that partly overlaps is
        // clipped to the area first, and one outside it is skipped.
        boolean isWholeShapeVisible = dataArea.contains(area.getBounds2D());
        if (!RenderFlags.bypassChecks) {
            if (isWholeShapeVisible) {
                g2.fill(area);
            } else if (area.intersects(dataArea)) {
                Area clip = new Area(area);
                clip.intersect(new Area(dataArea));
                g2.fill(clip);
            }
            g2.setComposite(composite);
            ourState.lowerCoordinates.clear();
            ourState.upperCoordinates.clear();
            // When finalized both lists stay empty; otherwise the next polygon starts from the
            // given points.
            if (!stateFinalized) {
                ourState.lowerCoordinates.add(currentLow);
                ourState.upperCoordinates.add(currentHigh);
            }
        }
    }

    @Override
    public Paint getCustomPaint() {
        // Custom paints are not supported: this getter returns null and the two setters ignore
        // their argument.
        return null;
    }

    @Override
    public void setCustomFillPaint(Paint paint) { }

    @Override
    public void drawDomainMarkerDefault(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker, Rectangle2D dataArea) {
        // Gives MarkerRenderHelper access to the plain superclass marker drawing.
        super.drawDomainMarker(g2, plot, domainAxis, marker, dataArea);
    }

    /**
     * Renders the given marker within a specific data area.
     *
     * @param g2 the graphics device.
     * @param plot the plot needing the marker.
     * @param domainAxis the domain axis.
     * @param marker  the marker.
     * @param dataArea the data area.
     */
    @Override
    public void drawDomainMarker(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker, Rectangle2D dataArea) {
        MarkerRenderHelper.drawDomainMarker(this, g2, plot, domainAxis, marker, dataArea);
    }

    @Override
    public void drawRangeMarkerDefault(Graphics2D g2, XYPlot plot, ValueAxis rangeAxis, Marker marker, Rectangle2D dataArea) {
        super.drawRangeMarker(g2, plot, rangeAxis, marker, dataArea);
    }

    @Override
    public void drawRangeMarker(Graphics2D g2, XYPlot plot, ValueAxis rangeAxis, Marker marker, Rectangle2D dataArea) {
        // Passes the rendering info stored by the latest initialise call.
        MarkerRenderHelper.drawRangeMarker(this, this.renderingInfo, g2, plot, rangeAxis, marker, dataArea);
    }

    /**
     * No icon, style sample or background is drawn by this renderer, and reset has nothing to
     * clear.
     */
    @Override
    public void drawIcon(Shape shape, Color color, Graphics2D g2) { }

    @Override
    public void drawSeriesStyle(Graphics2D g2, SeriesStyleHolder style) { }

    @Override
    public void drawBackground(Graphics2D g2) { }

    @Override
    public void reset() { }

}
