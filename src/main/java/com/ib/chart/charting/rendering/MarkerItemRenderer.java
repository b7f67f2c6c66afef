/*
 * Draws a filled arrow marker at the point where a series' two value lines cross between an item
 * and the one before it. drawItem pairs each odd item with its predecessor and finds both x
 * positions through the range helper. It maps the first two values of each point to screen y and
 * intersects the two segments. The marker, its white outline and a crosshair are drawn under a
 * temporary translate and scale that is undone in reverse order, so the Graphics2D transform ends
 * as it began. The stroke in effect on entry is kept in a field and restored after each outlined
 * part.
 */
package com.ib.chart.charting.rendering;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.XYDataset;

import com.ib.chart.charting.ChartSettings;
import com.ib.chart.charting.geom.IntersectionCalculator;
import com.ib.chart.charting.plot.PlotColorSource;

import cybezo.data.series.ChartSeries;
import cybezo.data.series.ChartSeriesDataset;
import cybezo.data.series.SeriesPoint;
import cybezo.data.series.TimeSeries;

/** Draws an arrow marker where the two lines of a series cross.
 */
public class MarkerItemRenderer extends com.ib.chart.charting.rendering.AbstractChartSeriesRenderer {
  private static final int markerSize = 10;

  private static final int markerWidth = markerSize + 1;

  private static final int stemHalfWidth = 5;

  private static final float fillAlpha = 0.65f;

  private static final float shadowOffsetRatio = 0.05f;

  private static final double stemLength = 25;

  private static final Stroke thinStroke = new BasicStroke(3);

  private static final Stroke thickStroke = new BasicStroke(5);

  /**
   * Markers scale with the plot: in a plot 800 wide and 400 high, one polygon unit becomes 0.8 px
   * across and 0.4 px down, so the triangle of half width 11 spans about ±8.8 px.
   */
  private static final double scaleFactor = 0.001;

  private final ChartSeriesAdapter seriesAdapter = new ChartSeriesAdapter();

  private final RangeHelper rangeHelper = new RangeHelper();

  private final boolean pointsUp;

  private Stroke savedStroke;

  /**
   * Built once on first use, and any direction passed later is ignored; every call passes the
   * final pointsUp, so the direction stays consistent.
   */
  private Polygon cachedPolygon;

  /**
   * The plot must implement PlotColorSource, otherwise the cast throws.
   */
  public PlotColorSource getChartPlot() {
    return (PlotColorSource) super.getPlot();
  }
  
  public MarkerItemRenderer(ChartContext ctx, ChartSettings settings, boolean pointsUp) {
    super(1, ctx, settings);
    this.pointsUp = pointsUp;
  }

  @Override
  public XYItemRendererState initialise(Graphics2D g2, Rectangle2D dataArea, XYPlot plot,
      XYDataset dataset, PlotRenderingInfo info) {

    XYItemRendererState state = super.initialise(g2, dataArea, plot, dataset, info);

    // Every item reaches drawItem, not only those in the visible domain range, so a pair whose
    // earlier item is off-screen still gets its marker.
    state.setProcessVisibleItemsOnly(false);

    return state;
  }

  @Override
  protected void drawItem(Graphics2D g2d,
      XYItemRendererState state,
      Rectangle2D dataArea,
      PlotRenderingInfo info,
      XYPlot plot,
      ValueAxis xAxis,
      ValueAxis yAxis,
      XYDataset dataset,
      int series, int item,
      CrosshairState crosshairState,
      int pass,
      ChartSeries chartSeries) {
    
    // markers are drawn for odd items only, together with the item before them
    if ( item % 2 == 0 ) 
      return;
    
    // The item's mark decides whether a second, plot-colored outline is drawn at the end.
    boolean isCrossed = chartSeries.getMarks().isMarked( item);

    XYDataset wrappedDataSet = adaptDataset( dataset);

    rangeHelper.setDomainEdge( plot.getDomainAxisEdge());
    rangeHelper.setRangeEdge( plot.getRangeAxisEdge());

    rangeHelper.setDomainAxis( xAxis);
    rangeHelper.setRangeAxis( yAxis);
    rangeHelper.setDataArea( dataArea);

    // drawCrosshair and the outline step restore this stroke, so it must be captured before any
    // stroke is changed.
    this.savedStroke = g2d.getStroke();

    TimeSeries timeSeries = chartSeries.getTimeSeries();

    int pi = item - 1;
    
    // get starting point
    
    rangeHelper.locate(wrappedDataSet, series, pi, 
        chartSeries.getTimeSeries().getItemKey( item), 
        timeSeries);
    
    SeriesPoint startPoint = 
        timeSeries.getPoint( pi); 
        
    // Read right after locating the earlier item, because the next locate overwrites the helper's
    // position.
    double _px0 = rangeHelper.getJava2DX();

    // get end point

    rangeHelper.locate(wrappedDataSet, series, item, 
        chartSeries.getTimeSeries().getItemKey( item), 
        timeSeries);
            
    SeriesPoint endPoint = timeSeries.getPoint( item);

    double _px2 = rangeHelper.getJava2DX();

    // The range check follows the second locate, so it concerns the end item's position.
    if ( startPoint == null || endPoint == null || !rangeHelper.isInRange() ) {
      return;
    }
            
    double y0 = startPoint.getValues()[0];
    double y1 = startPoint.getValues()[1];

    double y2 = endPoint.getValues()[0];
    double y3 = endPoint.getValues()[1];

    // Values 0 and 1 are the two lines: line one runs from px0 to px2 and line two from px1 to
    // px3, both between x _px0 and _px2.
    double px0 = yAxis.valueToJava2D( y0, dataArea, plot.getRangeAxisEdge());

    double px1 = yAxis.valueToJava2D( y1, dataArea, plot.getRangeAxisEdge());

    double px2 = yAxis.valueToJava2D( y2, dataArea, plot.getRangeAxisEdge());

    double px3 = yAxis.valueToJava2D( y3, dataArea, plot.getRangeAxisEdge());
              
    // figure out where the marker should be drawn
    Point2D ipx = IntersectionCalculator.intersect( _px0, px0, _px2, px2, _px0, px1, _px2, px3, 1.0);
              
    // A null result means the two segments give no crossing point, so no marker is drawn.
    if ( ipx == null ) {
      return;
    }
                
    double ix = ipx.getX();
    double iy = ipx.getY();
                  
    long timeframeSecondValue = timeSeries.getTimeframeSeconds(); 
                  
    // for timeframes lower than a day skip the excluded times
    if ( timeframeSecondValue < 60 * 60 * 24 ){
      // Only series with a timeframe under one day (86400 seconds) are checked against the
      // excluded times; daily and longer series are never filtered here.
      if ( getTimeFilter().excludes( endPoint.getTime()) ){
        return;
      }
    }
                      
    // By its contract, a true result means the marker is hidden, so drawing stops here.
    if ( isItemVisible( chartSeries, item) ){
      return;
    }

    Paint fillColor = getItemPaint( series, item);
  
    double height = dataArea.getMaxY() - dataArea.getMinY();
    double width = dataArea.getMaxX() - dataArea.getMinX();
  
    Polygon shape = getMarkerPolygon(pointsUp);
    Composite alphaComposite = g2d.getComposite();
  
    // offset the marker by 5% of the plot height
                  
    int offset = pointsUp ? 1 : -1;
                  
    // Pointing up shifts the marker down on screen by 5% of the plot height, so it sits below the
    // crossing; a 400 px high plot gives 20 px.
    double yOffset = iy + offset * height * shadowOffsetRatio;
  
    g2d.translate(ix, yOffset);
    g2d.scale(width * scaleFactor, height * scaleFactor);
  
    g2d.setStroke(thinStroke);
  
    // The white outline is drawn first with the thin stroke, then the 65% translucent fill covers
    // its inside.
    g2d.setPaint(Color.white);
    g2d.draw(shape);
  
    g2d.setStroke(savedStroke);
  
    g2d.setPaint(fillColor);
  
    g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, fillAlpha));
  
    g2d.setPaint(fillColor);
  
    // draw the marker
                  
    g2d.fill(shape);
  
    // Composite, scale and translation are undone in reverse order, so the crosshair and later
    // items see the original transform.
    g2d.setComposite(alphaComposite);
  
    g2d.scale(1 / (width * scaleFactor), 1 / (height * scaleFactor));
  
    g2d.translate(-ix, -yOffset);
  
    // The crosshair sits on the exact crossing, not on the shifted marker.
    drawCrosshair(g2d, ix, iy, width * scaleFactor, height * scaleFactor);
  
    if ( !isCrossed ){
      return;
    }
  
    g2d.translate(ix, yOffset);
    g2d.scale(width * scaleFactor, height * scaleFactor);

    // Marked items get a second outline in the plot's color, over the same shifted and scaled
    // shape.
    drawOutline( shape, PlotColors.getColor( getChartPlot()), g2d);

    g2d.scale(1 / (width * scaleFactor), 1 / (height * scaleFactor));
    g2d.translate(-ix, -yOffset);
  }

  /** Returns true when the marker of the item is not to be drawn. */
  protected boolean isItemVisible(ChartSeries chartSeries, int item) {
    // Without a context every marker is hidden; with a context, showsAll or a matching filter lets
    // the marker through.
    if (this.context == null) {
      return true;
    }
    if (this.context.showsAll()) {
      return false;
    }
    if (chartSeries.matches( item, this.context.getFilter())) {
      return false;
    }
    return true;
  }

  private Polygon getMarkerPolygon(boolean up) {
    Polygon polygon = this.cachedPolygon; 
    
    if (polygon == null)
      polygon = this.cachedPolygon = createMarkerPolygon( up);
    return polygon;
  }

  private Polygon createMarkerPolygon( boolean up) {

    // With up true the points are (-11,0), (0,-11) and (11,0), then the stem (5,0), (5,25),
    // (-5,25) and (-5,0). Negative y is upward on screen, so the tip points up and the stem hangs
    // 25 units below; up false mirrors every y.
    Polygon marker = new Polygon();

    int sign = up ? 1 : -1;
    
    // outer triangle
    marker.addPoint( -markerWidth, 0);
    marker.addPoint( 0, -sign * markerWidth);
    marker.addPoint( markerWidth, 0);

    // square stem
    marker.addPoint( stemHalfWidth, 0);
    marker.addPoint( stemHalfWidth, (int)( sign * stemLength));
    marker.addPoint( -stemHalfWidth, (int)( sign * stemLength)); 
    marker.addPoint( -stemHalfWidth, 0);
    
    return marker;
  }

  /**
   * Draws a white plus sign of half length 10 units at (x, y), thick across and thin down, with
   * the same scaling as the marker. It then undoes its own transform and restores savedStroke,
   * which drawItem must have set first.
   */
  private void drawCrosshair(Graphics2D g2d, double x, double y, double xs, double ys) {
    g2d.translate(x, y);
    g2d.scale(xs, ys);
    g2d.setStroke(thickStroke);
    g2d.setPaint(Color.white);
    g2d.drawLine(-markerWidth + 1, 0, markerWidth - 1, 0);
    g2d.setStroke(thinStroke);
    g2d.drawLine(0, -markerWidth + 1, 0, markerWidth - 1);
    g2d.setStroke(savedStroke);
    g2d.scale(1 / xs, 1 / ys);
    g2d.translate(-x, -y);
  }

  /** Convert a ChartSeriesDataset to a XYDataset. */
  private XYDataset adaptDataset(final XYDataset dataset) {
    // Datasets of other types pass through unchanged; a ChartSeriesDataset is wrapped by the one
    // shared adapter, which is re-pointed on each call.
    if ( !(dataset instanceof ChartSeriesDataset)) {
      return dataset;
    }
    seriesAdapter.setDataset((ChartSeriesDataset) dataset);
    return seriesAdapter;
  }

  @Override
  public XYPlot getPlot() {
    // Callers of the library getter receive the same cast plot as getChartPlot.
    return getChartPlot();
  }
}
