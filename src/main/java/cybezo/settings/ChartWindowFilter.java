package cybezo.settings;

import com.ib.chart.ChartWindow;

/**
 * A condition that chart windows are picked by, for settings that apply to some windows only.
 */
public abstract class ChartWindowFilter {
    private final String m_description;

    /** A null description names the filter by its class. */
    protected ChartWindowFilter(String description) {
        m_description = description;
    }

    public abstract boolean matches(ChartWindow chartWindow);

    @Override
    public String toString() {
        return m_description != null ? m_description : getClass().getSimpleName();
    }
}
