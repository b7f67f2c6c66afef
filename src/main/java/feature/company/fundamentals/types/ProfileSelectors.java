package feature.company.fundamentals.types;

/**
 * The company profile reports, offered as one kind.
 */
final class ProfileSelectors {
  private ProfileSelectors() { }

  static final FundamentalsKind KIND=new FundamentalsKind("profile") {
    @Override
    public FundamentalsItem[] getSelectors() { return new FundamentalsItem[] {FundamentalsType.SNAPSHOT, FundamentalsType.FIN_SUMMARY, FundamentalsType.OWNERSHIP}; }
    @Override
    public FundamentalsItem getFallback() { return FundamentalsType.NONE; }
    @Override
    public int getCode() { return 31; }
    @Override
    public FundamentalsItem getAlternate() { return getSelectors()[0]; }
  };
}
