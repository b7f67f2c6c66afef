package cybezo.settings;

/**
 * How a column of the time and sales tape shows its values: as numbers or as bars.
 */
public enum TapeColumnMode {
    TEXT,
    BAR
}
