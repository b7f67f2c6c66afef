package feature.error;

/**
 * The kind of problem report: a plain one from the main window, or one about a chart, which is
 * modeless and carries a picture of the window it was opened from.
 */
public enum Flavour {
    DEFAULT,
    CHART
}
