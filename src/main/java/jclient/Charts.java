package jclient;

import feature.futtermstruct.chart.FutTermChart;

/**
 * Makes the charts that the windows of the client show.
 */
public class Charts {
    /** A new term structure chart. */
    public FutTermChart createTermChart() {
        return new FutTermChart();
    }
}
