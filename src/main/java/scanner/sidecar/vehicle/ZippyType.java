package scanner.sidecar.vehicle;

/**
 * The sections of the template sidecar a template opens in.
 */
public enum ZippyType {
    UNIVERSE,
    FILTERS,
    COLUMNS
}
