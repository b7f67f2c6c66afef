package feature.company.fundamentals.types;

/**
 * The ratio reports, offered as one kind.
 */
final class RatioSelectors {
  private RatioSelectors() { }

  static final FundamentalsKind KIND=new FundamentalsKind("ratios") {
    @Override
    public FundamentalsItem[] getSelectors() { return new FundamentalsItem[] {FundamentalsType.RATIOS, FundamentalsType.FIN_STATEMENTS}; }
    @Override
    public FundamentalsItem getFallback() { return FundamentalsType.NONE; }
    @Override
    public int getCode() { return 33; }
    @Override
    public FundamentalsItem getAlternate() { return getSelectors()[0]; }
  };
}
