/*
 * Default fundamentals kind, used as DEFAULT_TYPE: its selectors are the whole registry, it falls
 * back to NONE, its alternate is SNAPSHOT and its code is 30.
 */
package feature.company.fundamentals.types;

final class SnapshotFundamentalsType extends FundamentalsKind {
  SnapshotFundamentalsType(String name) { super(name); }

  @Override
  public FundamentalsItem[] getSelectors() { return FundamentalsType.ALL_TYPES; }

  @Override
  public FundamentalsItem getFallback() { return FundamentalsType.NONE; }

  @Override
  public int getCode() { return 30; }

  @Override
  public FundamentalsItem getAlternate() { return FundamentalsType.SNAPSHOT; }
}
