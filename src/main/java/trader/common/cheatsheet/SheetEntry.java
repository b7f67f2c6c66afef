package trader.common.cheatsheet;

/**
 * A link of a cheat sheet: the text shown and the address that it opens.
 */
public class SheetEntry {

  private final String label;
  private final String key;


  public SheetEntry(String label, String key) {
    this.label = label;
    this.key = key;
  }

  public String getLabel() {
    return label;
  }

  /** The address that the link opens in the browser. */
  public String getKey() {
    return key;
  }
}
