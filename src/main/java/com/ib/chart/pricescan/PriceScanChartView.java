/*
 * Draws a PriceScanPlotModel's series as a JFreeChart line chart inside a LoadingPanel and pushes
 * model changes into it. The constructor wires together a PriceScanPlot, two HighlightingAxis
 * instances, a tooltip renderer, two vertical price markers, and the crosshair and selection mouse
 * listeners. updateSeries then copies the dataset, each series' stroke and color, the marker
 * prices and the warning messages from the model. PriceScanPlot reads the package-private fields
 * (model, axes, suppressNotify, crosshairUpdater, loadingPanel) back while drawing, so they are
 * state shared by the two classes.
 */
package com.ib.chart.pricescan;

import com.ib.chart.axis.CrosshairUpdater;
import com.ib.chart.axis.HighlightingAxis;
import com.ib.chart.common.LoadingPanel;
import com.ib.chart.renderer.EntitySelector;
import com.ib.chart.renderer.MarkerTooltipRenderer;
import com.ib.chart.renderer.SelectableValueMarker;
import com.ib.jolt.util.Objects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

import calvarel.Directory;

public class PriceScanChartView
{
    private static final int defaultPadding = 3;
    private static final int defaultSpacing = 3;
    /** Color of the graph background */
    private static final Color backgroundColor = Color.BLACK;
    /** Color of the graph foreground (Title, axis labels and axis tick labels) */
    private static final Color foregroundColor = Color.WHITE;
    /** Color of the grid lines */
    private static final Color gridColor = Color.GRAY;
    /** Color of the markers bars */
    private static final Color markerPaint = Color.LIGHT_GRAY;
    /** Stroke of the markers bars */
    private static final Stroke markerStroke = new BasicStroke( 0.5f);
    /** Color of the highlighted marker */
    private static final Color highlightColor = Color.YELLOW;
    /** Stroke of the highlighted marker bar */
    private static final Stroke highlightStroke = new BasicStroke( 1.5f);
    
    /**
     * Read by PriceScanPlot for axis bounds, the reference price and the Y values at the
     * crosshair.
     */
    final PriceScanPlotModel model;

    final AbstractXYItemRenderer renderer;
    final HighlightingAxis domainAxis;
    final HighlightingAxis rangeAxis;
    /** While {@code true}, the plot forwards its change notifications */
    final AtomicBoolean suppressNotify;
    final XYPlot plot;
    private final JFreeChart chart;
    private final ChartPanel chartPanel;
    final LoadingPanel loadingPanel;
    
    /**
     * Tracks the mouse for both crosshairs; PriceScanPlot.drawAnnotations takes its screenX to
     * place the balls.
     */
    final CrosshairUpdater crosshairUpdater;
    
    private final ValueMarker referenceMarker;
    private final ValueMarker closeMarker;
    
    private Font font;
    
    /**
     * Returns the LoadingPanel that wraps the chart panel, which is the component callers place in
     * their layout.
     */
    public JComponent getComponent() { return loadingPanel; }
    
    public PriceScanChartView( PriceScanPlotModel model) {
        renderer = new MarkerTooltipRenderer( new XYLineAndShapeRenderer( true, false) );
        domainAxis = new HighlightingAxis();
        rangeAxis = new HighlightingAxis();
        // Created before the plot, because PriceScanPlot.notifyListeners reads it on every change
        // once its owner is set; starting at true lets those changes through.
        suppressNotify = new AtomicBoolean(true);
        plot = new PriceScanPlot( this);
        // createChart reads the plot field and createChartPanel reads the chart field, so these
        // calls must stay in this order.
        chart = createChart();
        chartPanel = createChartPanel();
        loadingPanel = new LoadingPanel( chartPanel);
        // Both markers start at NaN and only get their prices in updateSeries.
        referenceMarker = new SelectableValueMarker( Double.NaN, markerPaint, markerStroke, highlightColor, highlightStroke);
        closeMarker = new SelectableValueMarker( Double.NaN, markerPaint, markerStroke, highlightColor, highlightStroke);
        
        // Axis and plot setup below can reach PriceScanPlot.getDataRange, which reads model, so it
        // is assigned before those calls.
        this.model = model;
        domainAxis.setAutoRangeIncludesZero( false);
        rangeAxis.setAutoRangeStickyZero( false);

        plot.setDomainAxis( domainAxis);
        plot.setRangeAxis( rangeAxis);
        plot.setRenderer( renderer);
        // NaN means no crosshair yet, so PriceScanPlot.refreshTicks adds only the reference price
        // tick, with no range ticks or balls.
        plot.setDomainCrosshairValue( Double.NaN, false);
        plot.setRangeCrosshairValue(Double.NaN, false);
        plot.setDomainCrosshairLockedOnData( false);
        plot.setRangeCrosshairLockedOnData( false);
        
        closeMarker.setLabel( Directory.getInstance().getIaAdapter().getLanguage().getJtsString( "Close_Price") );
        plot.addDomainMarker( closeMarker);

        referenceMarker.setLabel( Directory.getInstance().getIaAdapter().getLanguage().getJtsString( "Reference_price") );
        plot.addDomainMarker( referenceMarker);

        crosshairUpdater = new CrosshairUpdater( true, true);
        chartPanel.addChartMouseListener( crosshairUpdater);
        chartPanel.addMouseListener( crosshairUpdater);

        // Listens to chart changes as well as mouse events, so it is registered on the chart and
        // on the panel.
        EntitySelector selector = new EntitySelector( chartPanel);
        chart.addChangeListener( selector);
        chartPanel.addChartMouseListener( selector);
        chartPanel.addMouseListener( selector);
        
        applyColors();
        // Runs last, so the model's current series, markers and warnings appear as soon as the
        // view exists.
        updateSeries();
    }

    /** Applies the model's dataset, series settings, markers and warnings to the chart */
    void updateSeries() {
        PriceScanDataset dataset = model.getDataset();
        // Index i is the dataset's series index, so the renderer draws each series with its own
        // settings. Notify is false to avoid one change event per series; setDataset below raises
        // the change.
        for ( int i = 0, count = dataset.getSeriesCount(); i < count; i++ ) {
            SeriesDisplaySettings settings = dataset.getSeriesSettings( i );
            renderer.setSeriesStroke( i, settings.getStroke(), false);
            renderer.setSeriesPaint( i, settings.getColor(), false);
        }
        plot.setDataset( dataset);
        referenceMarker.setValue( model.getReferencePrice() );
        closeMarker.setValue( model.getClosePrice() );
        
        updateWarning();
    }
    
    public void enableAutoRange() {
        // With auto range on, each axis takes its extent from PriceScanPlot.getDataRange, which
        // returns the model's explicit bounds for that axis.
        domainAxis.setAutoRange( true);
        rangeAxis.setAutoRange( true);
    }
        
    /** Sets the loading status. */
    public void setLoading( boolean value) {
        loadingPanel.setLoading( value );
    }

    public void setTitle( String title) {
        chart.setTitle( title );
    }
    
    public void setDomainLabel( String title) {
        domainAxis.setLabel( title );
    }
    
    public void setRangeLabel( String title) {
        rangeAxis.setLabel( title );
    }
    
    public void setHighlightFormat( NumberFormat format) {
        // Only the domain axis changes; the range axis keeps its own highlight format, which
        // PriceScanPlot still uses for its Y ticks.
        domainAxis.setHighlightFormat( format);
    }
    
    public void setChartFont( Font chartFont) {
        // A null font, or one equal to the current font, leaves every setting unchanged.
        if ( chartFont != null && !Objects.equals( chartFont, font) ) {
            font = chartFont;
            domainAxis.setLabelFont( font );
            domainAxis.setTickLabelFont( font );
            rangeAxis.setLabelFont( font );
            rangeAxis.setTickLabelFont( font );
            // The title is 3 points larger, so a 12pt font gives a 15pt title; getTitle is not
            // null because createChart passes a non-null title.
            chart.getTitle().setFont( font.deriveFont( font.getSize() + 3f) );
        }
    }
    
    private void updateWarning() {
        // Rebuilt from the model's messages on each updateSeries; with no messages the text is
        // empty.
        String html = buildWarningHtml(model.getMessages() );
        loadingPanel.setWarningVisible( html);
    }

    private void applyColors() {
        chart.getTitle().setPaint( foregroundColor );
        domainAxis.setLabelPaint( foregroundColor );
        domainAxis.setTickLabelPaint( foregroundColor );
        rangeAxis.setLabelPaint( foregroundColor );
        rangeAxis.setTickLabelPaint( foregroundColor );

        chart.setBackgroundPaint( backgroundColor);
        plot.setBackgroundPaint( backgroundColor);
        plot.setDomainGridlinePaint( gridColor);
        plot.setRangeGridlinePaint( gridColor);
    }
    
    private JFreeChart createChart() {
        // Empty title, default title font and no legend; the non-null title gives the chart the
        // TextTitle that setTitle, applyColors and setChartFont use.
        return new JFreeChart( "", null, plot, false);
    }
    
    private ChartPanel createChartPanel() {
        // Preferred size 680 by 420, minimum draw size 100 by 100 and no maximum draw size,
        // buffered, with the properties, save, print and zoom options off and tooltips on.
        ChartPanel chartPanel = new ChartPanel( chart, 680, 420, 100, 100, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false, false, false, true);
        chartPanel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, 5));
        return chartPanel;
    }

    /** Joins the messages into one HTML text, one per line; empty if there are none */
    private static String buildWarningHtml( Collection<String> messages) {
        if ( messages == null || messages.isEmpty() ) return "";
        // For the messages "A" and "B" the result is <html>A<br>B<br></html>.
        StringBuilder ret = new StringBuilder( "<html>");
        for ( String m : messages )
            ret.append( m).append( "<br>");
        ret.append( "</html>");
        return ret.toString();
    }
}
