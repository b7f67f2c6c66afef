package cybezo.settings;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartContentPanel;

import belvalio.chart.ChartFilter;

/**
 * Picks the subcharts of a chart window that meet every one of a set of filters.
 */
public final class SubchartFilterUtil {

    private SubchartFilterUtil() {
    }

    /**
     * The subcharts among those given that every filter accepts; none for no subchart. No filters
     * accept every subchart.
     */
    public static ChartContentPanel[] filterSubcharts(ChartFilter[] filters, ChartContentPanel subchart, ChartWindow chartWindow) {
        if (subchart == null) {
            return new ChartContentPanel[0];
        }
        if (filters != null) {
            for (ChartFilter filter : filters) {
                if (!filter.accepts(subchart, chartWindow)) {
                    return new ChartContentPanel[0];
                }
            }
        }
        return new ChartContentPanel[] { subchart };
    }
}
