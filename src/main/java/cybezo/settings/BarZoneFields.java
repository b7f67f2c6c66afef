package cybezo.settings;

/**
 * The fields that a bar zone of a chart can show.
 */
public enum BarZoneFields {
    INDEX,
    VOLUME,
    VWAP,
    TIME_AVG,
    HIGH,
    LOW
}
