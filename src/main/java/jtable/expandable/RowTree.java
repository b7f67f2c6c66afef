package jtable.expandable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * The visible rows of an expandable model: the top-level source rows, each followed by its
 * children while it is expanded. Listeners hear each change of the visible rows.
 */
public class RowTree {
   private final ExpansionHandler m_handler;
   private final Set<Object> m_expanded = new HashSet<Object>();
   private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();
   private List<Integer> m_visible = new ArrayList<Integer>();
   private Set<Integer> m_parents = new HashSet<Integer>();
   private int m_sourceRowCount;
   private int m_expandColumn = -1;

   public RowTree(ExpansionHandler handler) {
      m_handler = handler;
   }

   public void addListener(ChangeListener listener) {
      m_listeners.add(listener);
   }

   /** Lays the rows out again for a source model of the given row count. */
   void build(int sourceRowCount) {
      m_sourceRowCount = sourceRowCount;
      Set<Integer> parents = new HashSet<Integer>();
      for (int i = 0; i < sourceRowCount; i++) {
         int parent = m_handler.getParentRow(i);
         if (parent >= 0) {
            parents.add(parent);
         }
      }
      List<Integer> visible = new ArrayList<Integer>();
      for (int i = 0; i < sourceRowCount; i++) {
         if (isShown(i)) {
            visible.add(i);
         }
      }
      m_parents = parents;
      m_visible = visible;
   }

   private boolean isShown(int sourceRow) {
      for (int parent = m_handler.getParentRow(sourceRow); parent >= 0; parent = m_handler.getParentRow(parent)) {
         if (!m_expanded.contains(m_handler.getRow(parent))) {
            return false;
         }
      }
      return true;
   }

   void setExpandColumn(int column) {
      m_expandColumn = column;
   }

   public int getRowCount() {
      return m_visible.size();
   }

   /** The source row shown at the view row. */
   public int getSourceRow(int row) {
      return m_visible.get(row);
   }

   /** The object shown at the view row; null outside the rows. */
   public Object getRow(int row) {
      return row < 0 || row >= m_visible.size() ? null : m_handler.getRow(m_visible.get(row));
   }

   public boolean hasChildren(int row) {
      return row >= 0 && row < m_visible.size() && m_parents.contains(m_visible.get(row));
   }

   public boolean isExpanded(int row) {
      return hasChildren(row) && m_expanded.contains(getRow(row));
   }

   /** Expands or collapses the view row, when it has children. */
   public void setExpanded(int row, boolean expanded) {
      if (!hasChildren(row) || isExpanded(row) == expanded) {
         return;
      }
      if (expanded) {
         m_expanded.add(getRow(row));
      } else {
         m_expanded.remove(getRow(row));
      }
      changed();
   }

   public void toggle(int row) {
      setExpanded(row, !isExpanded(row));
   }

   /** Expands every row that has children, or collapses them all. */
   public void expandAll(boolean expanded) {
      m_expanded.clear();
      if (expanded) {
         for (int parent : m_parents) {
            m_expanded.add(m_handler.getRow(parent));
         }
      }
      changed();
   }

   /** Forgets which rows were expanded. */
   void clear() {
      m_expanded.clear();
      build(m_sourceRowCount);
   }

   /** Shows the expand marks of the rows in the table's expand column. */
   public void applyTo(JTable table) {
      TableColumnModel columns = table.getColumnModel();
      int view = m_expandColumn < 0 ? -1 : table.convertColumnIndexToView(m_expandColumn);
      if (view < 0 || view >= columns.getColumnCount()) {
         return;
      }
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setHorizontalAlignment(SwingConstants.CENTER);
      columns.getColumn(view).setCellRenderer(renderer);
   }

   private void changed() {
      build(m_sourceRowCount);
      ChangeEvent event = new ChangeEvent(this);
      for (ChangeListener listener : m_listeners) {
         listener.stateChanged(event);
      }
   }
}
