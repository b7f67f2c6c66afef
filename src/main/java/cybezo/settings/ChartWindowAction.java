package cybezo.settings;

import com.ib.chart.ChartWindow;

import jclient.ClientFrame;

import trader.common.IconConsumer;

public abstract class ChartWindowAction implements IconConsumer {
    public abstract void applyToChartWindow(ChartWindow chartWindow);

    /**
     * Whether the subcharts that this action processes reload their data rather than draw again.
     */
    boolean resetsSubcharts() {
        return false;
    }

    /**
     * Declared final so subclasses only ever receive chart windows. Any other frame is ignored.
     */
    @Override
    public final void accept(ClientFrame clientFrame) {
        if (clientFrame instanceof ChartWindow) {
            applyToChartWindow((ChartWindow) clientFrame);
        }
    }
}
