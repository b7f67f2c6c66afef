package cybezo.financials;

/**
 * A statement of a company's financials. A derived statement is computed from the reported ones.
 */
public class CompanyFinancialsStatement {

  private final boolean derived;

  public CompanyFinancialsStatement(final boolean derived) {
    this.derived = derived;
  }

  public boolean isDerived() {
    return derived;
  }
}
