package feature.company.fundamentals.logic;

/**
 * The lookups that the fundamentals selectors offer.
 */
public enum FundamentalsLogic {
  /** Finds companies by name or symbol. */
  COMPANY_LOOKUP
}
