/*
 * Chart window action that runs a SubchartProcessor, built around this action, over every subchart
 * of the window; resetsSubcharts reports the resetFlag given at construction.
 */
package cybezo.settings;

import com.ib.chart.ChartWindow;

final class AllSubchartsAction extends ChartWindowAction {
    final boolean fullScreen;
    final boolean resetFlag;

    AllSubchartsAction(boolean fullScreen, boolean resetFlag) {
        this.fullScreen = fullScreen;
        this.resetFlag = resetFlag;
    }

    @Override
    public void applyToChartWindow(ChartWindow parameter) {
        parameter.processEverySubChart(new SubchartProcessor(this));
    }

    @Override
    boolean resetsSubcharts() {
        return resetFlag;
    }
}
