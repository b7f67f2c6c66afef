package app.altatec.chart;

/** Settings that customize the files of a chart export. */
public enum ExportOption {
    /** The observed file also carries the bid and ask premiums of calls and puts. */
    INCLUDE_PRICES
}
