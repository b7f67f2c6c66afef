package veldaren.filechooser;

import jxmlable.DontObfuscate;

/**
 * Stores the key by which files are sorted.
 */
public class SortKey implements DontObfuscate {

  /**
   * Returns the column being used for sorting.
   *
   * @return the column
   */
  public int getColumn() {
    return m_column;
  }

  /**
   * Returns the sort order.
   *
   * @return {@code true} if descending
   */
  public boolean getDescending() {
    return m_descending;
  }

  /**
   * Sets the column being used for sorting.
   *
   * @param column the column to set
   */
  public void setColumn(int column) {
    m_column = column;
  }

  /**
   * Sets the sort order.
   *
   * @param descending the sort order to set
   */
  public void setDescending(boolean descending) {
    m_descending = descending;
  }

  /**
   * Creates an instance.
   */
  public SortKey() {
  }

  /**
   * Creates an instance with the specified parameters.
   *
   * @param column the column
   * @param descending {@code true} if descending
   */
  public SortKey(int column, boolean descending) {
    m_column = column;
    m_descending = descending;
  }

  /**
   * Returns a copy of the key, or {@code null} if the key is {@code null}.
   */
  public static SortKey copyOf(SortKey sortKey) {
    // Null maps to null, so callers can copy an absent key without a check. Otherwise a new
    // instance is returned, and the copy and the original change independently.
    return sortKey != null ? new SortKey(sortKey.getColumn(), sortKey.getDescending()) : null;
  }

  /**
   * Column index as reported by the row sorter; no range is checked here.
   */
  private int m_column;
  private boolean m_descending;

}
