package feature.company.fundamentals.types;

/**
 * The period of the values that the financial summary chart shows.
 */
public enum FinancialSummaryChartPeriod {
  ANNUAL,
  QUARTERLY
}
