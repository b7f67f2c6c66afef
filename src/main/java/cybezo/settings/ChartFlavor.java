package cybezo.settings;

/**
 * How a chart is drawn: in full, or as a small thumbnail without axes and decorations.
 */
public enum ChartFlavor {
    FULL,
    THUMBNAIL
}
