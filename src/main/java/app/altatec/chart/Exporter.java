package app.altatec.chart;

import java.io.PrintWriter;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/** Writes the content of a chart to one writer per output type. */
public interface Exporter {

    /** The kinds of file that an export writes. */
    enum OutputType {
        /** The observed volatilities per strike. */
        OBSERVED(true),
        /** The coefficients of the fitted curves. */
        FIT(true);

        private final boolean m_visible;

        OutputType(boolean visible) {
            m_visible = visible;
        }

        /** The types that the user is offered a file for. */
        public static Set<OutputType> visibleTypes() {
            Set<OutputType> types = EnumSet.noneOf(OutputType.class);
            for (OutputType type : values()) {
                if (type.m_visible)
                    types.add(type);
            }
            return types;
        }
    }

    void export(Map<OutputType, PrintWriter> writers, Set<ExportOption> options);
}
