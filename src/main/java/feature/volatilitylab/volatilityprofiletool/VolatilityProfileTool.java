package feature.volatilitylab.volatilityprofiletool;

import java.awt.Color;
import java.time.LocalDate;

/**
 * The volatility profile tool: the colors of its curves, and the day that its chart counts the
 * days out from.
 */
public class VolatilityProfileTool {
    public static final Color HV_COLOR = new Color(0xff, 0xcc, 0x00);
    public static final Color IV_COLOR = new Color(0x33, 0x99, 0xff);

    private volatile long chartDay = LocalDate.now().toEpochDay();

    /** The chart about to be built counts its days from today. */
    public void prepareChart() {
        chartDay = LocalDate.now().toEpochDay();
    }

    /** Day 0 of the chart, as an epoch day. */
    public long getChartDay() {
        return chartDay;
    }
}
