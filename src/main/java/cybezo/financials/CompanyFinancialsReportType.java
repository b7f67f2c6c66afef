package cybezo.financials;

/**
 * The kinds of company financials report: a preliminary report, the final one, or an estimate.
 */
public enum CompanyFinancialsReportType {
  PRELIMINARY,
  FINAL,
  ESTIMATE
}
