package jclient;

import org.jfree.JCommon;
import org.jfree.chart.JFreeChart;

/**
 * The charting library of the client: {@link #init()} loads it and records the versions of its
 * jars.
 */
public final class ChartSupport {
    /** The versions of the chart jars; known after {@link #init()}. */
    public static Versions versions;

    private ChartSupport() {
    }

    /** Loads the chart library and reads its versions. */
    public static synchronized void init() {
        if (versions == null) {
            versions = new Versions(JFreeChart.INFO.getVersion(), JCommon.INFO.getVersion());
        }
    }

    /** The versions of the chart library and of its common library. */
    public static final class Versions {
        private final String m_chartVersion;
        private final String m_commonVersion;

        Versions(String chartVersion, String commonVersion) {
            m_chartVersion = chartVersion;
            m_commonVersion = commonVersion;
        }

        public String getChartVersion() {
            return m_chartVersion;
        }

        public String getCommonVersion() {
            return m_commonVersion;
        }
    }
}
