package cybezo.financials;

/**
 * A value of a company's financials as a chart shows it for one period.
 */
public class CompanyFinancialsPeriodEntry extends CompanyFinancialsEntry {

  public CompanyFinancialsPeriodEntry(final CompanyFinancialsPeriodType periodType, final CompanyFinancialsReportType reportType,
    final Double rawValue, final Double number) {
    super(periodType, reportType, rawValue, number);
  }
}
