/*
 * Shows a label naming the chart series that passes close to an anchor pixel on an XYPlot.
 * updateLabel gets the anchor and a data probe from the subclass, walks the subclass's series in
 * order, and picks the first whose curve lies within HIT_DISTANCE pixels of the anchor. The plot's
 * earlier label annotation is then replaced with a new one, or removed when no series matches.
 * Every annotation made here paints the one label this annotator owns.
 */
package feature.volatilitylab.base;

import java.awt.Color;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

import jutils.ErrorLog;

import org.jfree.chart.plot.XYPlot;

public abstract class SeriesHoverAnnotator<X extends Number & Comparable<X>, Y extends Number, DATA extends ValueRange<X, Y> & jutils.Interpolatable<DATA, X>, SERIES extends DataSeries<X, Y, DATA>> {
    /**
     * Hit tolerance in pixels; the first series inside it wins, even if a later series is closer.
     */
    private static final double HIT_DISTANCE = 2;
    
    private PointLabelAnnotation annotation;
    private final JLabel label = new JLabel();
    private static final int SIZE_LIMIT = 64;
    private static final int MIN_SPACING = 2;
    private static final int LABEL_OFFSET = 16;
    
    private static final Color BORDER_COLOR = new Color(100, 200, 255, 64);
    private static final Color BACKGROUND_COLOR = new Color(64, 64, 64, 192);
    
    /**
     * Pads the label by MIN_SPACING pixels on every side inside its translucent line border.
     */
    private static final Border PADDING_BORDER = BorderFactory.createEmptyBorder(MIN_SPACING, MIN_SPACING, MIN_SPACING, MIN_SPACING);
    private static final Border LABEL_BORDER = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(BORDER_COLOR), PADDING_BORDER);
    
    public SeriesHoverAnnotator() {
        label.setBorder(LABEL_BORDER);
        label.setBackground(BACKGROUND_COLOR);
        // A JLabel paints its background only when opaque, so the dark translucent fill needs
        // this.
        label.setOpaque(true);
    }
    
    protected abstract Point computeAnchor(XYPlot plot, Rectangle2D dataArea);
    
    protected abstract Iterable<SERIES> getSeries(XYPlot plot);
    
    protected abstract DATA getData(XYPlot plot);
    
    protected abstract Point computeSeriesAnchor(XYPlot plot, Rectangle2D dataArea, SERIES series, DATA point);
    
    public void updateLabel(XYPlot plot, Rectangle2D dataArea) {
        SERIES winner;
        
        if (plot == null) {
            return;
        }
        
        Point anchor = computeAnchor(plot, dataArea);
        
        // An anchor that is null or fails the coordinate check clears the label instead of
        // matching a series.
        if (anchor == null || !ErrorLog.isValidCoordinate(anchor.x) || !ErrorLog.isValidCoordinate(anchor.y)) {
            winner = null;
        }
        else {
            winner = findNearestSeries(plot, anchor, dataArea);
        }
        
        // The series paint must be a Color, or this cast fails.
        setAnnotation(plot, winner == null ? null : new PointLabelAnnotation(this, (Color) winner.getPaint(), winner.getName(), anchor.x, anchor.y));
    }
    
    private SERIES findNearestSeries(XYPlot plot, Point anchor, Rectangle2D dataArea) {
        DATA clickPoint = getData(plot);
        
        for (SERIES series : getSeries(plot)) {
            
            jutils.Bracket<DATA> location = series.locate(clickPoint);
            double distance = distanceToSeries(plot, dataArea, series, location, anchor);
            
            if (distance <= HIT_DISTANCE) {
                return series;
            }
        }
        
        return null;
    }
    
    private double distanceToSeries(XYPlot plot, Rectangle2D dataArea, SERIES series, jutils.Bracket<DATA> location, Point anchor) {
        // A series without both neighbours counts as infinitely far away, so it can never be the
        // hit.
        if (location == null || location.getLower() == null || location.getUpper() == null) {
            return Double.MAX_VALUE;
        }
        
        // Compared by reference, so equal but distinct items still take the line path; when both
        // sides are the same item, the distance is measured to that single point instead.
        if (location.getLower() != location.getUpper()) {
            Point lowPoint  = computeSeriesAnchor(plot, dataArea, series, location.getLower());
            Point highPoint = computeSeriesAnchor(plot, dataArea, series, location.getUpper());
            
            // distance from the anchor to the line through both neighbours
            int numerator = (anchor.x  - lowPoint.x)  * (highPoint.y - lowPoint.y) - (anchor.y - lowPoint.y)  * (highPoint.x - lowPoint.x);
            
            // The cross product divided by the segment length is the perpendicular distance to the
            // line; e.g. low (0,0), high (10,0), anchor (5,3): numerator = 5*0 - 3*10 = -30, and
            // |-30| / 10 = 3.
            return Math.abs(numerator) / highPoint.distance(lowPoint);
        }
        
        Point clickPoint = computeSeriesAnchor(plot, dataArea, series, location.getLower());
        
        return clickPoint.distance(anchor);
    }
    
    /**
     * Synchronized so the field and the plot's annotations change together; the old annotation is
     * removed from the given plot before the field is replaced and the new one is added.
     */
    private synchronized void setAnnotation(XYPlot plot, PointLabelAnnotation annotation) {
        if (this.annotation != null) {
            plot.removeAnnotation(this.annotation);
        }
        
        this.annotation = annotation;
        
        if (this.annotation != null) {
            plot.addAnnotation(this.annotation);
        }
    }

    /**
     * Lets PointLabelAnnotation reach the shared label.
     */
    static JLabel getLabel(SeriesHoverAnnotator annotator) {
        return annotator.label;
    }
}
