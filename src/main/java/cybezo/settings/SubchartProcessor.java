package cybezo.settings;

import com.ib.chart.gui.ChartContentPanel;
import com.ib.chart.gui.ContractChartPanel;

/**
 * What a chart window action does to one subchart: draws it again with the settings as they are
 * now, or, for a reset, asks for its data again.
 */
public final class SubchartProcessor {
    private final ChartWindowAction m_action;

    SubchartProcessor(ChartWindowAction action) {
        m_action = action;
    }

    public void process(ChartContentPanel subchart) {
        if (subchart.isDisposed()) {
            return;
        }
        if (m_action.resetsSubcharts()) {
            subchart.load();
        } else if (subchart instanceof ContractChartPanel) {
            ((ContractChartPanel) subchart).refresh();
        } else {
            subchart.repaint();
        }
    }
}
