/*
 * Holds a sorted column id, a sort direction and a ticker entry list; until they are set, the id
 * is -1 and sorting is ascending.
 */
package trader.qx;

import jclient.ArTickerEntry;

import jxmlable.DontObfuscate;

public class MetaColumnContent implements DontObfuscate {
  public int getSortedColId() {
    return m_sortedColId;
  }

  public boolean isSortAscending() {
    return m_sortAscending;
  }

  public ArTickerEntry getEntries() {
    return m_entries;
  }

  public void setEntries(ArTickerEntry m_entries) {
    this.m_entries = m_entries;
  }

  public void setSortedColId( final int id) {
    m_sortedColId = id;
  }

  public void setSortAscending( final boolean ascending) {
    m_sortAscending = ascending;
  }

  public boolean isEntryHidden() {
    // Having no entries counts as not hidden; otherwise the content is hidden exactly when the
    // entries report themselves not visible.
    if ( getEntries() == null) {
      return false;
    }
    return getEntries().isVisible() == false;
  }

  private int m_sortedColId = -1;
  private boolean m_sortAscending = true;
  private ArTickerEntry m_entries;
}
