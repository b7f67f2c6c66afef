/*
 * Chart window filter that matches only windows for which hasChartWindowId accepts the id given at
 * construction.
 */
package cybezo.settings;

import com.ib.chart.ChartWindow;

final class ChartWindowIdFilter extends ChartWindowFilter {
    final int chartWindowId;

    ChartWindowIdFilter(int i) {
        super(null);
        this.chartWindowId = i;
    }

    @Override
    public boolean matches(ChartWindow chartWindow) {
        return chartWindow.hasChartWindowId(this.chartWindowId);
    }
}
