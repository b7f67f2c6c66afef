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
interface ChartView2 extends Destroyable {
    boolean hasContent();
    XYPlot getPlot();
    XYScrollable getScrollable();
    ValueAxis getAxis(String key, boolean isPrimary);
    /**
     * Adds a dataset at the given index with its legend label, colour and tooltip generator. The
     * supplier is queried for the market status rather than taking a fixed value.
     */
    void addDataset(int index, XYDataset dataset, String label, Color color, String type, Supplier<MarketStatus> statusSupplier, XYToolTipGenerator ttgen);
    void clearDatasets();
    void updateSelection(Set<String> allTitles, Set<String> visibleTitles);
    void reset();
    void updateMarkers(Map<String,Double> markerTextMap, boolean showMarkerLabels);

    /**
     * Runs the consumer once per MarkerXYPlot in the view.
     */
    void forEachPlot(Consumer<MarkerXYPlot> marker);
}
