/*
 * Describes a fundamentals kind whose selectors, fallback and alternate come from the shared
 * configuration.
 */
package feature.company.fundamentals.types;

final class ConditionalFundamentalsType extends FundamentalsKind {
  ConditionalFundamentalsType(String name) { super(name); }

  /**
   * Reads the context on every call, so changing it switches between the two item arrays.
   */
  @Override
  public FundamentalsItem[] getSelectors() { return FundamentalsConfig.getContext().useReuters() ? FundamentalsConfig.REUTERS_ITEMS: FundamentalsConfig.DEFAULT_ITEMS; }

  @Override
  public FundamentalsItem getFallback() { return FundamentalsConfig.FALLBACK; }

  @Override
  public int getCode() { return 34; }

  @Override
  public FundamentalsItem getAlternate() { return FundamentalsConfig.alternateItem(); }
}
