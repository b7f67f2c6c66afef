package scanner.sidecar.vehicle;

/**
 * A filter line whose editors hold numbers: the values are shown in the column's format.
 */
abstract class NumericFilterPanel extends SidecarFilterPanel {
    NumericFilterPanel(SidecarFilterOptions options) {
        super(options);
    }

    /** The value as the line's formatter shows it. */
    static String formatValue(NumericFilterPanel panel, double value) {
        return panel.formatValue(value);
    }
}
