package feature.company.fundamentals.types;

/**
 * A group of fundamentals items offered together, with the item shown when none of them can be
 * used and the item that stands for the group.
 */
public abstract class FundamentalsKind {
  private final String name;

  protected FundamentalsKind(String name) { this.name=name; }

  public abstract FundamentalsItem[] getSelectors();

  public abstract FundamentalsItem getFallback();

  public abstract int getCode();

  public abstract FundamentalsItem getAlternate();

  @Override
  public String toString() { return "FundamentalsKind=" + name; }
}
