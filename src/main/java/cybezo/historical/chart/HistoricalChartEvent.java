package cybezo.historical.chart;

/**
 * The changes of a historical chart that it tells its listeners of.
 */
public final class HistoricalChartEvent {

  /** What changed. */
  public enum Type {
    /** The data of the chart arrived. */
    LOADED,
    /** Other entries are shown. */
    ENTRIES_CHANGED,
    /** Another period is shown. */
    PERIOD_CHANGED,
    /** The chart was locked or unlocked. */
    LOCK_CHANGED
  }

  private HistoricalChartEvent() {
  }
}
