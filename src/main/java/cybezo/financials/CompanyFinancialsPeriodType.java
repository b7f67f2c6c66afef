package cybezo.financials;

/**
 * The periods that company financials are reported for.
 */
public enum CompanyFinancialsPeriodType {
  ANNUAL,
  QUARTERLY,
  INTERIM
}
