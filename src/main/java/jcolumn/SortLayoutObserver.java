package jcolumn;

import java.util.Observable;
import java.util.Observer;

/**
 * Watches a layout for the column that a table sorts by first: once the column leaves the layout,
 * or no longer stands at the place of its sort priority, the watcher is marked changed and told
 * once. A sort flag of 0 means the table is not sorted, so no layout change matters.
 */
class SortLayoutObserver implements Observer {
   private final LayoutChangeWatcher m_watcher;
   private final Column m_column;
   private final int m_sortPriority;
   private final int m_sortFlag;

   SortLayoutObserver(LayoutChangeWatcher watcher, Column column, int sortPriority, int sortFlag) {
      m_watcher = watcher;
      m_column = column;
      m_sortPriority = sortPriority;
      m_sortFlag = sortFlag;
   }

   @Override
   public void update(Observable o, Object arg) {
      if (m_sortFlag == 0 || m_column == null || m_watcher.isLayoutChanged()) {
         return;
      }
      Layout layout = LayoutChangeWatcher.layoutOf(m_watcher);
      Column atPlace = m_sortPriority >= 0 && m_sortPriority < layout.getColumnCount() ? layout.columnAt(m_sortPriority) : null;
      if (!layout.hasColumn(m_column.getId()) || atPlace == null || atPlace.getId() != m_column.getId()) {
         LayoutChangeWatcher.markChanged(m_watcher);
      }
   }
}
