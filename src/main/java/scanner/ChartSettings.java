package scanner;

/**
 * How a column of a scanner shows in its charts: as bars, as a line, or inside the chart of
 * another column.
 */
public final class ChartSettings {
    /** A column that no chart shows. */
    public static final ChartSettings NONE = new ChartSettings(false, false, false);

    private final boolean m_barChart;

    private final boolean m_lineChart;

    private final boolean m_insideChart;

    public ChartSettings(boolean barChart, boolean lineChart, boolean insideChart) {
        m_barChart = barChart;
        m_lineChart = lineChart;
        m_insideChart = insideChart;
    }

    public boolean isEnableBarChart() {
        return m_barChart;
    }

    public boolean isEnableLineChart() {
        return m_lineChart;
    }

    public boolean isEnableInsideChart() {
        return m_insideChart;
    }

    /** The same settings, shown outside other columns' charts. */
    public ChartSettings withoutInsideChart() {
        return new ChartSettings(m_barChart, m_lineChart, false);
    }
}
