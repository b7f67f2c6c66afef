/*
 * Matches chart windows that are visible and have something to show under the given chart filters.
 */
package cybezo.settings;

import com.ib.chart.ChartWindow;

import belvalio.chart.ChartFilter;

final class VisibleSubchartFilter extends ChartWindowFilter {
    final ChartFilter[] filters;

    VisibleSubchartFilter(ChartFilter[] chartFilters) {
        super(null);
        this.filters = chartFilters;
    }

    @Override
    public boolean matches(ChartWindow chartWindow) {
        int flowGuard = ChartWindowConfig.flowGuard;
        boolean isVisible = chartWindow.isVisible();
        // With flowGuard at zero a hidden window fails, one whose subchart manager shows all
        // passes, one with no subcharts fails, and otherwise it passes if filterSubcharts keeps at
        // least one entry. With flowGuard non-zero only visibility counts.
        if (flowGuard == 0) {
            if (!isVisible) {
                return false;
            }
            if (chartWindow.subchartMgr().showsAll()) {
                return true;
            }
            if (!chartWindow.subchartMgr().hasSubcharts()) {
                return false;
            }
            isVisible = SubchartFilterUtil.filterSubcharts(this.filters, chartWindow.subchartMgr().current(), chartWindow).length > 0;
        }
        return isVisible;
    }
}
