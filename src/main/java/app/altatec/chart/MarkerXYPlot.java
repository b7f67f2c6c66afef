package app.altatec.chart;

import com.ib.chart.axis.HighlightingAxis;
import com.ib.chart.data.DataPoint;
import com.ib.chart.data.EmptyXYDataset;
import com.ib.chart.data.RenderedDataPoint;
import com.ib.chart.gui.ChartScrollBarIconProvider;
import com.ib.chart.plot.XYPlotDataHighlighter;
import com.ib.chart.plot.scroll.AxisType;
import com.ib.chart.plot.scroll.ScrollableXYPlot;
import com.ib.chart.plot.scroll.Util;
import com.ib.chart.renderer.MarkerTooltipRenderer;
import com.ib.chart.renderer.SelectableValueMarker;
import com.ib.jolt.math.Doubles;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.util.Maps;
import com.ib.jolt.util.Supplier;

import ia.altatec.AppTheme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;

import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;

/**
 * Scrollable plot that highlights the cursor and nearby data points and
 * shows labelled domain axis markers.
 */
final class MarkerXYPlot extends ScrollableXYPlot {

    // format string for marker labels
    private static final String LABEL_FORMAT = "%s (%s)";
    
    // fixed line widths for domain markers
    private static final Stroke THIN_STROKE = new BasicStroke(0.5f);
    private static final Stroke THICK_STROKE = new BasicStroke(1.5f);

    // axes
    private final HighlightingAxis domainAxis;

    // highlights the cursor and the data points near it
    private final XYPlotDataHighlighter highlighter;

    // domain axis markers
    private final Map<String, ValueMarker> markers;
    private final Map<String, String> markerLabels;
    
    // maps a series index to its renderer if added via addRenderer
    private final Map<Integer, MarkerSeriesRenderer> renderers;

    // original info about points before translating to java2D space
    private List<DataPoint> dataPoints;
    
    // data points translated to java2D space, recalculated in draw()
    private List<RenderedDataPoint> renderedPoints;

    public MarkerXYPlot() {

        super();

        domainAxis = createAxis();
        
        highlighter = new XYPlotDataHighlighter(this, false, true);

        markers = Maps.newHashMap();
        markerLabels = Maps.newHashMap();
        renderers = Maps.newHashMap();
        dataPoints = Collections.emptyList();
        renderedPoints = Collections.emptyList();

        // An empty dataset is set so the plot never starts without one.
        setDataset(new EmptyXYDataset());
        setDomainAxis(domainAxis);

        setBackgroundPaint(AppTheme.BACKGROUND);
        setRangeGridlinePaint(AppTheme.GRIDLINE);
        setDomainCrosshairPaint(AppTheme.FOREGROUND);
        setRangeCrosshairPaint(AppTheme.FOREGROUND);
        // Crosshairs start at NaN. SyncedCombinedPlot treats a NaN domain crosshair as having no
        // cursor.
        setDomainCrosshairValue(
            Double.NaN, 
            false);
        setRangeCrosshairValue(
            Double.NaN, 
            false);
        setDomainCrosshairLockedOnData(false);
        setRangeCrosshairLockedOnData(false);

        highlighter.setSnapThreshold(0.01);

        // ensure scroll bar limits don't exceed domain axis limits
        domainAxis.setLimitSupplier(Util.getScrollableDomainBoundsSupplier(this));

        installScrollSupport(
                ChartScrollBarIconProvider.INSTANCE, 
                EnumSet.of(AxisType.DOMAIN));
        
        getScrollSupport(AxisType.DOMAIN).getScrollBar().setBackground(
            AppTheme.BACKGROUND);
    }

    /**
     * Updates the data ticks when this plot has no parent, draws the plot
     * and caches the screen positions of the highlighted data points.
     */
    @Override
    public void draw(
            final Graphics2D g2,
            final Rectangle2D plotArea,
            final Point2D anchor,
            final PlotState state,
            final PlotRenderingInfo info) {

        // A standalone plot refreshes its own data ticks on every draw. Inside a combined plot the
        // parent drives that through onParentCleared and onParentUpdated, and the cached
        // dataPoints are used.
        List<DataPoint> visiblePoints = 
            getParent() == null ? 
                highlighter.updateDataTicks() : 
                dataPoints;
        
        super.draw(g2, plotArea, anchor, state, info);
        
        // Screen positions are taken after super.draw, using the data area it recorded. Without
        // rendering info there is no data area, so the cached positions are kept.
        if (info != null) {
            renderedPoints = toRenderedPoints(
                visiblePoints, 
                info.getDataArea());
        }
    }

    /**
     * Return the nearest RenderedDataPoint within a maximum snap threshold
     * of 8 pixels for the screen coordinates supplied. Returns null if 
     * there is no point whose distance is within the snap threshold.
     */
    public RenderedDataPoint findNearestPoint(
            double screenX, 
            double screenY) {
        
        // Radius is in screen pixels. A point at dx 3, dy 4 is 5 away and qualifies. On equal
        // distances the first point found is kept, because the comparison is strict.
        final double snapThreshold = 8;
        double shortest = Double.MAX_VALUE;
        RenderedDataPoint nearest = null;

        for (RenderedDataPoint point : renderedPoints) {

            double distance = Math.sqrt(
                Math.pow(screenX - point.getScreen().getX(), 2) + 
                Math.pow(screenY - point.getScreen().getY(), 2));
            
            if (distance <= snapThreshold && distance < shortest) {

                shortest = distance;
                nearest = point;
            }
        }

        return nearest;
    }

    /**
     * Clears the highlighter's data ticks if the given plot is the
     * parent of this plot.
     */
    public void onParentCleared(XYPlot source) {

        // Calls from any plot other than the parent are ignored.
        if (source == getParent()) {
            
            dataPoints = highlighter.clearDataTicks();
        }
    }

    /**
     * Updates the highlighter's data ticks if the given plot is the
     * parent of this plot.
     */
    public void onParentUpdated(XYPlot source) {

        if (source == getParent()) {
            
            dataPoints = highlighter.updateDataTicks();
        }
    }
    
    public void setLabelFormats(NumberFormat numberFormat, NumberFormat highlightFormat) {
        
        domainAxis.setNumberFormatOverride(numberFormat);
        domainAxis.setHighlightFormat(highlightFormat);
    }

    public void setFonts(Font labelFont, Font tickLabelFont) {
        
        domainAxis.setLabelFont(labelFont);
        domainAxis.setTickLabelFont(tickLabelFont);
    }
    
    public void addRenderer(
            final int series, 
            final Color paint, 
            final Supplier<MarketStatus> statusSupplier,
            final XYToolTipGenerator generator) {
        
        MarkerSeriesRenderer renderer = 
            new MarkerSeriesRenderer(statusSupplier);
        renderer.setBasePaint(paint);
        renderer.setBaseItemLabelPaint(paint);
        renderer.setBaseToolTipGenerator(generator);
        // Kept by index so applyVisibility can reach the inner renderer behind the tooltip
        // wrapper. Passing false means adding it does not trigger a change event.
        renderers.put(series, renderer);
        setRenderer(
            series, 
            new MarkerTooltipRenderer(renderer), 
            false);
    }

    public void clearMarkers() {

        for (ValueMarker m : markers.values()) {
            
            removeDomainMarker(m);
        }
        
        markers.clear();
        markerLabels.clear();
    }

    public void addMarker(final String id, final String title, final Color color) {

        // The marker sits at NaN until updateMarkers gives it a value.
        SelectableValueMarker marker =
            new SelectableValueMarker(Double.NaN, color, THIN_STROKE, color, THICK_STROKE);
        marker.setLabel(title);
        marker.setAlpha(0.50f);
        addDomainMarker(marker);

        markerLabels.put(id, title);
        // Adding an id again replaces its label and removes the previous marker from the plot.
        ValueMarker old = markers.put(id, marker);
        if (old != null) removeDomainMarker(old);
    }

    public void updateMarkers(final Map<String, Double> markerValues,
                              final boolean resetValues) {

        // A null map leaves every marker unchanged.
        if (markerValues == null) return;

        for (Map.Entry<String, ValueMarker> e : markers.entrySet()) {

            String id = e.getKey();
            ValueMarker marker = e.getValue();

            // Only markers that were added are updated. Ids present only in the map are ignored.
            Double val = markerValues.get(id);
            // With resetValues, a marker that has a value is moved to 0. A missing value goes
            // through Doubles.notNull.
            marker.setValue(
                (val != null && resetValues) ?
                    0 : Doubles.notNull(val));

            String label = markerLabels.get(id);
            if (label != null) {

                // The label shows the given value as "title (value)", even when the position was
                // reset to 0. Without a value the plain title is restored, so an old value does
                // not linger.
                if (val != null) {
                    marker.setLabel(
                            String.format(LABEL_FORMAT, label, ErrorLog.formatValue(val.doubleValue())));

                } else {
                    marker.setLabel(label);
                }
            }
        }
    }

    private static HighlightingAxis createAxis() {

        HighlightingAxis axis = new HighlightingAxis();
        axis.setLabel(AppTheme.DOMAIN_LABEL.getText());
        axis.setLabelPaint(AppTheme.FOREGROUND);
        axis.setTickLabelPaint(AppTheme.FOREGROUND);
        // Auto range fits the data without being pulled out to zero.
        axis.setAutoRangeIncludesZero(false);
        axis.setAutoRangeStickyZero(false);

        return axis;
    }
    
    public void applyVisibility(
            final boolean cursorVisible, 
            final boolean highlightData, 
            final boolean selectable,
            final boolean entitiesVisible) {
        
        setDomainCrosshairVisible(cursorVisible);
        setRangeCrosshairVisible(cursorVisible);
        highlighter.setHighlightCursor(cursorVisible);
        highlighter.setHighlightData(highlightData);
        // The axis highlight is needed when either the cursor or the data is highlighted.
        domainAxis.setHighlightVisible(
                highlightData || cursorVisible);
        
        for (MarkerSeriesRenderer renderer : renderers.values()) {
            
            renderer.setSelectable(selectable);
            // Series 0 and 7 are the line series that create entities by default in
            // MarkerSeriesRenderer.
            renderer.setSeriesCreateEntities(
                0, 
                entitiesVisible);
            renderer.setSeriesCreateEntities(
                7, 
                entitiesVisible);
        }
    }
  
    /**
     * Translate the supplied list of DataPoints to rendered points.
     */
    private List<RenderedDataPoint> toRenderedPoints(
            final List<DataPoint> dataPoints,
            final Rectangle2D dataArea) {
        
        // Maps data coordinates to screen coordinates through the current axes and edges. An empty
        // input gives an empty list.
        List<RenderedDataPoint> renderedPoints = new ArrayList<>(dataPoints.size());
        for (DataPoint d : dataPoints) {

            double x = getDomainAxis().valueToJava2D(
                d.getXValue(), 
                dataArea, 
                getDomainAxisEdge());

            double y = getRangeAxis().valueToJava2D(
                d.getYValue(), 
                dataArea, 
                getRangeAxisEdge());

            renderedPoints.add(new RenderedDataPoint(
                d, 
                new Point2D.Double(x, y)));
        }
        
        return renderedPoints;
    }
}
