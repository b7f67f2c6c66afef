package com.ib.chart.pricescan;

import com.ib.chart.axis.ColoredTick;
import com.ib.chart.axis.HighlightingAxis;
import com.ib.chart.renderer.BallDrawer;
import com.ib.chart.renderer.BallDrawer.Ball;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;

/**
 * XYPlot that adds highlighted axis ticks at the crosshair and draws a ball where the crosshair
 * crosses each series.
 */
class PriceScanPlot
    extends XYPlot
{
    private final PriceScanChartView owner;
    
    /** Used to draw the balls on the scenarios during locked XHairs */
    private final BallDrawer ballDrawer = new BallDrawer( this);
    
    PriceScanPlot( PriceScanChartView view_) {
        owner = view_;
    }
    
    /** Returns the explicit bounds of the specified axis */
    @Override
    public Range getDataRange( ValueAxis axis) {
        // Only the range axis is matched by identity; any other axis gets the domain bounds. Both
        // are null when no explicit bounds are set.
        return axis == owner.rangeAxis
                ?owner. model.getRangeBounds()
                : owner.model.getDomainBounds();
    }
    
    @Override
    public void drawAnnotations( Graphics2D g2, Rectangle2D dataArea, PlotRenderingInfo info) {
        boolean wasForbiddenToSendNotif = owner.suppressNotify.getAndSet( false);  // no change notifications while the balls are drawn
        ballDrawer.draw( dataArea, owner.crosshairUpdater.screenX());  // draw the balls at the crosshair's screen position
        // Restores the previous flag instead of forcing it back to true.
        owner.suppressNotify.set( wasForbiddenToSendNotif);
        // The balls are drawn before the regular annotations.
        super.drawAnnotations( g2, dataArea, info);
    }
    
    @Override
    public void notifyListeners( PlotChangeEvent event) {
        // The XYPlot constructor notifies before owner is set; nothing listens yet then.
        if ( owner != null && owner.suppressNotify.get() )
            super.notifyListeners( event);  // ONLY call "XYPlot.notifyListeners" iff instructed to do so
    }
    
    @Override
    public void draw( Graphics2D g2, Rectangle2D area, Point2D anchor, PlotState parentPs, PlotRenderingInfo info) {
        // Ticks and balls are rebuilt before super.draw, because the axes and drawAnnotations read
        // them during that call.
        refreshTicks();
        super.draw( g2, area, anchor, parentPs, info);
        // Insets are top, left, bottom, right: the gaps between the data area and the plot area,
        // passed to the loading panel. This needs non-null rendering info.
        if ( info == null ) return;
        Insets insets = new Insets(
                (int)info.getDataArea().getMinY(),
                (int)info.getDataArea().getMinX(),
                (int)( info.getPlotArea().getMaxY() - info.getDataArea().getMaxY() ),
                (int)( info.getPlotArea().getMaxX() - info.getDataArea().getMaxX() )
        );
        owner.loadingPanel.setInsets( insets );
    }

    /** Rebuilds the highlighted axis ticks and the balls for the current crosshair */
    private void refreshTicks() {
        owner.domainAxis.clearDataTicks();
        owner.rangeAxis.clearDataTicks();
        ballDrawer.clear();
        double xHair = getDomainCrosshairValue();
        
        // Update the domain ticks
        createTick( owner.domainAxis, owner.model.getReferencePrice(), Color.YELLOW);
        createTick( owner.domainAxis, xHair, Color.WHITE);
        
        // Without a crosshair, only the reference tick is shown, with no range ticks or balls.
        if ( Double.isNaN( xHair) ) return;

        // Update the range ticks and the balls
        Map<PriceScanSeries,Double> yMap = owner.model.getAllY( xHair);
        // Series are visited in reverse scenario order. Series whose scenarios compare equal
        // collapse to one entry in the TreeMap.
        Map<PriceScanSeries,Double> sortedMap = new TreeMap<>( Collections.reverseOrder( PriceScanSeries.SCENARIO_COMPARATOR ) );
        sortedMap.putAll( yMap);
        for (Map.Entry<PriceScanSeries, Double> entry : sortedMap.entrySet() ) {
            ColoredTick<Double> tick = createTick( owner.rangeAxis, entry.getValue(), entry.getKey().getDisplaySettings().getColor() );
            if ( tick != null )
                ballDrawer.add( new Ball( tick.getValue(), 3d, tick.getBackground() ) );  // add the ball to the drawer so that it is drawn the next time "this.drawAnnotations" is invoked
        }
    }
    
    /* Create a highlighted tick value. <p><u>NOTE:</u> This method automatically adds the value to the tick list of the axis, or does nothing if {@code Double.NaN}. */
    private ColoredTick<Double> createTick( HighlightingAxis axis, double value, Color color) {
        // A NaN value, such as an unset reference price or no crosshair, yields no tick and
        // returns null.
        if ( Double.isNaN( value) ) return null;

        // Every tick uses the plot background paint.
        Paint background = owner.plot.getBackgroundPaint();
        String text = axis.getHighlightFormat().format( value);
        
        ColoredTick<Double> tick = new ColoredTick<>( value, text, background, color);
        axis.addDataTick( tick);
        return tick;
    }
}
