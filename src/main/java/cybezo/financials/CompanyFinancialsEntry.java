package cybezo.financials;

/**
 * One value of a company's financials: the period and the kind of report that it comes from, the
 * value as reported and, when it is known, the value that the charts compare, such as a change
 * in percent.
 */
public class CompanyFinancialsEntry {

  private final CompanyFinancialsPeriodType periodType;
  private final CompanyFinancialsReportType reportType;
  private final Double rawValue;
  private final Double number;

  public CompanyFinancialsEntry(final CompanyFinancialsPeriodType periodType, final CompanyFinancialsReportType reportType,
    final Double rawValue, final Double number) {
    this.periodType = periodType;
    this.reportType = reportType;
    this.rawValue = rawValue;
    this.number = number;
  }

  public CompanyFinancialsPeriodType getPeriodType() {
    return periodType;
  }

  public CompanyFinancialsReportType getReportType() {
    return reportType;
  }

  public Double getRawValue() {
    return rawValue;
  }

  /** The compared value; null when it is not known. */
  public Double getNumber() {
    return number;
  }
}
