/*
 * Numeric volatility axis that also fills the charting library's axis interfaces. Tick units come
 * from one of two fixed ladders, picked by the unscaled volatility setting: raw steps, or steps
 * divided by VolatilityUnits.SCALE. The constructor registers a listener with the application's
 * volatility units support and only destroy removes it, so destroy has to run when the axis is
 * dropped. Drawing runs NumberAxis first and then paints extra labels through AxisLabelRenderer;
 * refreshTicks is the package hook that picks the ladder again.
 */
package feature.volatilitylab.base;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;

import com.ib.chart.charting.axis.AxisLabelOptions;
import com.ib.chart.charting.axis.AxisLabelRenderer;
import com.ib.chart.charting.axis.ChartAxis;
import com.ib.chart.charting.axis.LabeledAxis;
import com.ib.chart.charting.axis.ScaledAxis;
import com.ib.chart.data.ValueType;

import jclient.AppContext;
import jclient.NumberFormats;

import jutils.ValueProvider;

import optionmodel.VolatilityUnits;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.axis.ValueTick;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.data.Range;
import org.jfree.data.RangeType;
import org.jfree.ui.RectangleEdge;

import obtator.trader.common.DerivativeManagerHolder;

public class VolatilityAxis<X extends Number & Comparable<X>> extends NumberAxis implements DerivativeManagerHolder, ChartAxis, ScaledAxis, LabeledAxis {
    
    /**
     * Both ladders are built once and shared by every axis; applyTickUnits only chooses between
     * them.
     */
    private static final TickUnitSource defaultTickUnits = createTickUnits(1.0);
    private static final TickUnitSource scaledTickUnits = createTickUnits(VolatilityUnits.SCALE);
    
    /**
     * Kept in a final field so destroy removes the same instance the constructor added.
     */
    private final PropertyChangeListener listener = new VolatilityUnitsListener(this);

    private final AxisLabelRenderer helper;
    
    private final ValueProvider<Double> valueSource;
    
    @Override
    public Font getTickFont() {
        return getTickLabelFont();
    }
    
    @Override
    public boolean isTickLabelEnabled() {
        return true;
    }
    
    @Override
    public boolean isGridVisible() {
    		return true;
    }

    @Override
    public ValueType getDataType() {
        return ValueType.NUMERIC;
    }
    
    @Override
    public ValueProvider<Double> getValueSource() {
        return valueSource;
    }
    
    @Override
    public NumberFormat getTickFormat() {
        return getNumberFormatOverride();
    }
    
    public VolatilityAxis(ValueProvider<Double> valueSource, AxisLabelOptions options) {
        
        this.valueSource = valueSource;
        
        helper = new AxisLabelRenderer(this, options);
        
        applyTickUnits();
        
        // Auto range fits the data without being pulled down to zero, uses an empty default range
        // when there is nothing to fit, and stays in positive values.
        setAutoRangeIncludesZero(false);
        setDefaultAutoRange(new Range(0, 0));
        setRangeType(RangeType.POSITIVE);
        setNumberFormatOverride(NumberFormats.VOLATILITY_FORMAT);
        
        // Paired with removeListener in destroy.
        AppContext.instance().getVolatilityUnitsSupport().addListener(listener);
    }
    
    public void refresh() {
        // Tells the axis's listeners to redraw with the current tick units and format.
        notifyListeners(new AxisChangeEvent(this));
    }
    
    @Override
    public void destroy() {
        AppContext.instance().getVolatilityUnitsSupport().removeListener(listener);
    }
    
    @Override
    public AxisState draw(Graphics2D g2, double cursor, Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge, PlotRenderingInfo state) {
        // The base axis is drawn first so the extra labels paint over it; the state returned is
        // the one from the base draw.
        AxisState axisState = super.draw(g2, cursor, plotArea, dataArea, edge, state);
        
        // The data area is passed in the plotArea slot, so labels are placed against the data
        // area.
        drawLabels(g2, cursor, dataArea, edge);
        
        return axisState;
    }
    
    @Override
    public void drawLabels(Graphics2D g2, double cursor, Rectangle2D plotArea, RectangleEdge edge) {
        helper.drawLabels(g2, cursor, plotArea, edge);
    }
    
    @Override
    public float[] calculateAnchorPoint(ValueTick tick, double cursor, Rectangle2D dataArea, RectangleEdge edge) {
        return super.calculateAnchorPoint(tick, cursor, dataArea, edge);
    }
    
    /**
     * Reads the setting each time it runs, so it must run again after the unscaled setting
     * changes.
     */
    private void applyTickUnits() {
        setStandardTickUnits(AppContext.instance().getSettings().getVolatilitySettings().isUnscaled() ? defaultTickUnits : scaledTickUnits);
    }
    
    /**
     * Every ladder step is divided by scale: scale 1.0 gives 18 steps from 0.001 to 500, and a
     * scale s turns the 0.25 step into 0.25 / s.
     */
    private static TickUnitSource createTickUnits(double scale) {
        TickUnits units = new TickUnits();
        
        units.add(new NumberTickUnit(0.0010d / scale));
        units.add(new NumberTickUnit(0.0025d / scale));
        units.add(new NumberTickUnit(0.0050d / scale));
        units.add(new NumberTickUnit(0.0100d / scale));
        units.add(new NumberTickUnit(0.0250d / scale));
        units.add(new NumberTickUnit(0.0500d / scale));
        units.add(new NumberTickUnit(0.1000d / scale));
        units.add(new NumberTickUnit(0.2500d / scale));
        units.add(new NumberTickUnit(0.5000d / scale));
        units.add(new NumberTickUnit(1.0000d / scale));
        units.add(new NumberTickUnit(2.5000d / scale));
        units.add(new NumberTickUnit(5.0000d / scale));
        units.add(new NumberTickUnit(10.000d / scale));
        units.add(new NumberTickUnit(25.000d / scale));
        units.add(new NumberTickUnit(50.000d / scale));
        units.add(new NumberTickUnit(100.00d / scale));
        units.add(new NumberTickUnit(250.00d / scale));
        units.add(new NumberTickUnit(500.00d / scale));

        return units;
    }
    
    static void refreshTicks(VolatilityAxis volatilityaxis) {
        volatilityaxis.applyTickUnits();
    }
    
}
