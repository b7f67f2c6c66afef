package cybezo.data.series;

/**
 * The settings of one data series of a chart, as the series' own axis is made from them.
 */
public interface SeriesConfig {
}
