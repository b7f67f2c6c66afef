package app.altatec.chart;

import com.ib.chart.plot.scroll.XYScrollable;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Supplier;
import java.awt.Color;
import java.util.Map;
import java.util.Set;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;

/** Chart view with its plot, axes and datasets. */
interface PlotView extends Destroyable {
    /** Whether all datasets share one plot, rather than a subplot per axis key. */
    boolean isAggregate();
    XYPlot getPlot();
    XYScrollable getScrollable();
    /** Takes every dataset and axis off the view. */
    void reset();
    /**
     * Adds a dataset at the given index, on the axis of the key, with its colour and name. The
     * supplier is queried for the market status rather than taking a fixed value.
     */
    void addDataset(int index, XYDataset dataset, String axisKey, Color color, String name, Supplier<MarketStatus> status, XYToolTipGenerator tip);
    /** Follows a change of the axis keys shown; the datasets are added again after it. */
    void update(Set<String> removed, Set<String> added);
    /** The domain axis of the key's plot; a view with one shared axis gives it only when all is set. */
    ValueAxis getDomainAxis(String key, boolean all);
    /** Lets the domain axes range freely again. */
    void unlockAxes();
    /** Shows the marker values, with their labels when gui is set. */
    void setValues(Map<String,Double> values, boolean gui);

    /**
     * Runs the consumer once per MarkerXYPlot in the view.
     */
    void forEachPlot(Consumer<MarkerXYPlot> marker);
}
