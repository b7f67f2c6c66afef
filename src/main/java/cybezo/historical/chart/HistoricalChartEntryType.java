package cybezo.historical.chart;

/**
 * The series that a historical chart can show: prices, volume, analyst data, financials and
 * volatility.
 */
public enum HistoricalChartEntryType {
  HIGH,
  LOW,
  CLOSE,
  CLOSE_MD,
  CLOSE_UNADJUSTED,
  HIGH_52WEEK,
  VOLUME,
  RECOMMENDATIONS,
  RECOMMENDATIONS_MD,
  PRICE_TARGET_AVG,
  REVENUE,
  REV_EST,
  NET_INCOME,
  NET_INCOME_EST,
  BUYN_AMOUNT,
  BUYN_PERCENT,
  VOLATILITY_MEAN,
  VOLATILITY_STOCH
}
