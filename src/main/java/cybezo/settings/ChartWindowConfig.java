package cybezo.settings;

import java.io.Serializable;

import solleza.settings.TimePeriodDataArray;

/**
 * The configuration of one chart window.
 */
public class ChartWindowConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Steers the settings panels away from their normal flow when not 0; stays 0. */
    static int flowGuard;

    private transient boolean m_windowFlag;
    private final ChartColorMgr m_colorScheme = new ChartColorMgr();
    private TimePeriodDataArray m_savedPeriods = new TimePeriodDataArray();
    private TimePeriodDataArray m_customPeriods = new TimePeriodDataArray();

    /** The colors of the chart window. */
    public ChartColorMgr getColorScheme() {
        return m_colorScheme;
    }

    static boolean getFlagOf(ChartWindowConfig config) {
        return config.m_windowFlag;
    }

    static void setFlagOf(ChartWindowConfig config, boolean flag) {
        config.m_windowFlag = flag;
    }

    /** The periods that the period popup keeps for the chart window, in the order they show. */
    public TimePeriodDataArray getSavedPeriods() {
        return m_savedPeriods;
    }

    /** The periods of their own that the user entered in the period popup. */
    public TimePeriodDataArray getCustomPeriods() {
        return m_customPeriods;
    }
}
