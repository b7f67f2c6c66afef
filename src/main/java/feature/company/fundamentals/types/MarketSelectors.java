package feature.company.fundamentals.types;

/**
 * The market reports, offered as one kind.
 */
final class MarketSelectors {
  private MarketSelectors() { }

  static final FundamentalsKind KIND=new FundamentalsKind("market") {
    @Override
    public FundamentalsItem[] getSelectors() { return new FundamentalsItem[] {FundamentalsType.CALENDAR, FundamentalsType.ESTIMATES, FundamentalsType.ESTIMATES_ALT}; }
    @Override
    public FundamentalsItem getFallback() { return FundamentalsType.NONE; }
    @Override
    public int getCode() { return 32; }
    @Override
    public FundamentalsItem getAlternate() { return getSelectors()[0]; }
  };
}
