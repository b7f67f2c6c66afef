package cybezo.financials;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The values of one statement of a company's financials.
 */
public class CompanyFinancialsSummary {

  private final CompanyFinancialsStatement statement;
  private final Collection<CompanyFinancialsEntry> entries;

  public CompanyFinancialsSummary(final CompanyFinancialsStatement statement, final Collection<CompanyFinancialsEntry> entries) {
    this.statement = statement;
    this.entries = new ArrayList<>(entries);
  }

  public CompanyFinancialsStatement getStatement() {
    return statement;
  }

  /** Whether the summary holds the entry. */
  public boolean isPresent(final CompanyFinancialsEntry entry) {
    return entries.contains(entry);
  }
}
