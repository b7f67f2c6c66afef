package scanner.sidecar.vehicle;

/**
 * Formats a value of a numeric filter for display.
 */
public interface PatternFilterProvider {
    String format(double value);
}
