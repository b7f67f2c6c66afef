package cybezo.settings;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartContentPanel;

import belvalio.chart.ChartFilter;
import belvalio.chart.share.ShareGroup;

/**
 * Picks the subcharts of a chart window that meet every one of a set of filters.
 */
public final class SubchartFilterUtil {

    private SubchartFilterUtil() {
    }

    /**
     * Repaints the open chart windows other than the given one, so that they show the settings
     * of the share group as they are now; no window given repaints them all.
     */
    public static void refreshShared(ChartWindow chartWindow, ShareGroup shared) {
        for (java.awt.Frame frame : java.awt.Frame.getFrames()) {
            if (frame instanceof ChartWindow && frame != chartWindow && frame.isDisplayable()) {
                frame.repaint();
            }
        }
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
