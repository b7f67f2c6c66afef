/*
 * Configures an XYErrorRenderer so that each series index follows fixed drawing rules. Slots 0 to
 * 7 use per-series settings made once in the constructor, and higher indexes fall back to the base
 * settings. Stroke and closed-item checks for series 0 query the supplied market status on each
 * call, so they follow the status at draw time. After every item is drawn, a hit-area entity may
 * be added for its line segment. Selections reach the superclass only while the selectable flag is
 * set, and setSelectable fires a change event when that flag changes.
 */
package app.altatec.chart;

import com.ib.chart.data.DataPoint;
import com.ib.chart.renderer.XYErrorRenderer;
import com.ib.jolt.gui.Strokes;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.util.Maps;
import com.ib.jolt.util.Supplier;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Map;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.XYDataset;

import obtator.jutils.ColorUtils;

/**
 * Renderer for the series of a MarkerXYPlot. Draws series 0 dashed
 * depending on the market status, fades the paint of series beyond the
 * shaped ones, draws range intervals for series 3 and 5 and adds
 * entities for line segments.
 */
class MarkerSeriesRenderer extends XYErrorRenderer {

    // pre-allocated strokes
    private static final BasicStroke SOLID_STROKE = new BasicStroke(1.0f);
    /**
     * Built from the 1-pixel solid stroke with a 3-on, 3-off dash; it serves both series 0 while
     * the market is closed and series 7 always.
     */
    private static final BasicStroke DASHED_STROKE = 
        Strokes.withDashPattern(new float[] { 3.0f, 3.0f }, SOLID_STROKE);
    
    // never show a label
    private static final String EMPTY_LABEL = null;
    
    // alpha applied to the paint of series beyond the shaped ones
    private static final int ALPHA = 120;
    
    // cache of faded paints
    private static final Map<Color, Color> fadedColors = Maps.newHashMap();
    
    // receive status of current market
    private final Supplier<MarketStatus> statusSupplier;
    
    // whether selections are passed on to the parent renderer
    private boolean selectable;
    
    /**
     * The supplier is not null-checked; if get() returns null, the switch in getItemStroke throws
     * a NullPointerException.
     */
    public MarkerSeriesRenderer(final Supplier<MarketStatus> statusSupplier) {
        
        super();

        // Starts true, so selections pass through until setSelectable(false) is called.
        this.selectable = true;
        this.statusSupplier = statusSupplier;
        
        // set up the painting/drawing behavior to be explicit
        setAutoPopulateSeriesPaint(false);
        // With auto-population off, a series without its own shape, paint or stroke uses the base
        // value instead of one taken from the plot's drawing supplier.
        setAutoPopulateSeriesShape(false);
        setAutoPopulateSeriesStroke(false);
        setBaseCreateEntities(true);
        setBaseItemLabelsVisible(true);
        setBaseLinesVisible(true);
        setBaseShapesVisible(false);
        
        // Slots 0 to 7 are set individually. For example, i = 0 gives a line with entities and
        // labels but no shape, i = 7 the same without labels, and i = 3 a shape only, with no line
        // and no entities.
        for (int i = 0; i < 8; i ++) {
            
            boolean line = i == 0 || i == 7;
            
            // SeriesShapes.ALL must hold at least eight entries, because indexes up to 7 are read
            // here and in getSelectedItemShape.
            setSeriesShape(
                i, 
                SeriesShapes.ALL.get(i).getShape());
            setSeriesLinesVisible(i, line);
            setSeriesCreateEntities(i, line);
            // Among slots 0 to 7, labels show only on series 0; series 8 and above fall back to
            // the base label visibility, which is enabled above.
            setSeriesItemLabelsVisible(i, i == 0);
            setSeriesShapesVisible(i, !line);
        }
        
        setBaseShapesFilled(false);
        setSeriesShapesFilled(0, true);
        setSeriesShapesFilled(1, true);
        setSeriesShapesFilled(2, true);
        // This radius is the half-height of the hit band built in addLineEntity.
        setDefaultEntityRadius(8);
        // Passing false suppresses the change event while the renderer is still being constructed.
        setSeriesStroke(7, DASHED_STROKE, false);
        setBaseItemLabelGenerator(new SeriesLabelGenerator(this));
    }
    
    @Override
    protected Shape getSelectedItemShape(int series, int item) {
        
        // Series 8 and above reuse the selected shape of slot 0.
        return SeriesShapes.ALL.get(
            series < 8 ? series : 0).getSelectedShape();
    }

    @Override
    public Stroke getItemStroke(int series, int item) {
        
        // Only series 0 depends on the market: CLOSED gives the dashed stroke and every other
        // status the solid one. All other series use the inherited stroke, so series 7 stays
        // dashed.
        switch (series) {
            case 0:
                switch (statusSupplier.get()) {
                    case CLOSED:
                        return DASHED_STROKE;

                    default:
                        return SOLID_STROKE;
                }

            default: 
                return super.getItemStroke(series, item);
        }
    }
    
    @Override
    public Paint getItemPaint(int series, int item) {
        
        Paint paint = super.getItemPaint(series, item);

        // Slots 0 to 7 keep their paint. For higher series, a Color is replaced by a copy with
        // alpha 120 of 255, and any other Paint is returned unchanged.
        if (series < 8) {
            
            return paint;
            
        } else if (paint instanceof Color) {
            
            Color color = (Color)paint;
            // The cache is static, so a color faded once is reused by every renderer; entries are
            // never removed.
            Color faded = fadedColors.get(color);
            if (faded == null) {
                
                faded = ColorUtils.withAlpha(
                    color, 
                    ALPHA);
                fadedColors.put(color, faded);
            }
            
            paint = faded;
        }
        
        return paint;
    }
    
    @Override
    protected IntervalRenderer getDomainDelegate(
            XYPlot plot,
            XYDataset dataset, 
            int series, 
            int item) {
        
        // never attempt to draw error bars on the x axis
        return IntervalRenderers.NONE;
    }

    @Override
    protected IntervalRenderer getRangeDelegate(
            XYPlot plot, 
            XYDataset dataset, 
            int series, 
            int item) {
        
        // Only series 3 and 5 draw range intervals, and they draw them as lines.
        return isLineSeries(series) ? 
               IntervalRenderers.LINE : 
               IntervalRenderers.NONE;
    }

    @Override
    public void select(DataPoint item) {
        
        // When not selectable, the selection is dropped without notifying anyone.
        if (!selectable) return;
        super.select(item);
    }

    public void setSelectable(boolean selectable) {
        
        // A change event fires only on an actual change, so repeated calls with the same value (as
        // applyVisibility makes per renderer) trigger no redraw.
        if (this.selectable != selectable) {
            
            this.selectable = selectable;
            fireChangeEvent();
        }
    }

    /**
     * Draws the item and then adds an entity for the line segment
     * leading to it.
     */
    @Override
    public void drawItem(
            Graphics2D g2,
            XYItemRendererState state,
            Rectangle2D dataArea,
            PlotRenderingInfo info,
            XYPlot plot,
            ValueAxis domainAxis,
            ValueAxis rangeAxis,
            XYDataset dataset,
            int series,
            int item,
            CrosshairState crosshairState,
            int pass) {
        
        // The superclass draws first, because addLineEntity reads state.workingLine, the segment
        // that the line pass has just stored.
        super.drawItem(
            g2, 
            state, 
            dataArea, 
            info, 
            plot, 
            domainAxis, 
            rangeAxis, 
            dataset, 
            series, 
            item, 
            crosshairState, 
            pass);
        
        addLineEntity(
            state, 
            dataArea, 
            info, 
            dataset, 
            series, 
            item, 
            pass);
    }
    
    static boolean isLineSeries(int series) {

        return (series == 3 || series == 5);
    }

    private void addLineEntity(
            final XYItemRendererState state,
            final Rectangle2D dataArea,
            final PlotRenderingInfo info,
            final XYDataset dataset, 
            final int series, 
            final int item,
            final int pass) {
        
        // Without rendering info there is no entity collection to fill.
        if (info == null) return;
        // only line segments drawn one at a time get entities
        if (!isLinePass(pass) || getDrawSeriesLineAsPath()) return;
        // The item, its line and its entity creation must all be enabled; among slots 0 to 7 only
        // series 0 and 7 pass, and applyVisibility can turn their entities off.
        if (!(getItemVisible(series, item) 
                && getItemLineVisible(series, item) 
                && getItemCreateEntity(series, item))) return;

        EntityCollection entities = info.getOwner().getEntityCollection();
        if (entities == null) return;
        
        Shape hitArea = createHitArea(
            state.workingLine, 
            getDefaultEntityRadius()); 
        
        // Segments whose band lies wholly outside the data area, for example after scrolling, get
        // no entity.
        if (hitArea == null 
                || !dataArea.intersects(hitArea.getBounds2D())) return;
            
        // NaN is passed for the point coordinates because the hit area is given explicitly.
        addEntity(
            entities, 
            hitArea, 
            dataset, 
            series, 
            item, 
            Double.NaN, 
            Double.NaN);
    }
  
    private boolean isClosedItem(
            final int series, 
            final int item) {
        
        // True only for item 0 of series 0, and only while the supplier reports CLOSED.
        return series == 0 && item == 0 && 
               MarketStatus.CLOSED == statusSupplier.get();
    }
    
    private static Shape createHitArea(
            final Line2D line,
            final double width) {
        
        int[] xPoints = new int[4];
        int[] yPoints = new int[4];
        
        // The band is vertical, not perpendicular to the segment, and its corners are rounded to
        // ints because Polygon stores integer points.
        xPoints[0] = xPoints[1] = 
            (int)Math.round(line.getX1());
        xPoints[2] = xPoints[3] = 
            (int)Math.round(line.getX2());
        
        // For example, the segment (10,50) to (20,60) with width 8 gives x values 10,10,20,20 and
        // y values 42,58,68,52.
        yPoints[0] = (int)Math.round(line.getY1() - width);
        yPoints[1] = (int)Math.round(line.getY1() + width);
        yPoints[2] = (int)Math.round(line.getY2() + width);
        yPoints[3] = (int)Math.round(line.getY2() - width);

        return new Polygon(xPoints, yPoints, yPoints.length);
    }

    /** Whether the item is drawn as closed: the first item of series 0 while the market is closed. */
    boolean checkClosedItem(int series, int item) {

        return isClosedItem(series, item);
    }

    /**
     * Static access lets a holder of a renderer reach the private closed-item check.
     */
    static boolean isClosedItemOf(
            final MarkerSeriesRenderer renderer,
            final int series, 
            final int item) {
        
        return renderer.isClosedItem(series, item);
    }

    static String getLabel() {
        
        // EMPTY_LABEL is null.
        return EMPTY_LABEL;
    }
}
