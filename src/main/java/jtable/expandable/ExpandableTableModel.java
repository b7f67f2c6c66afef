package jtable.expandable;

import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import belvalio.IContentProvider;

import ji18n.Language;

/**
 * Shows a source model's rows as a tree: column 0 holds each parent row's expand mark, the source
 * columns follow, and the children of a collapsed row are hidden.
 */
public class ExpandableTableModel extends AbstractTableModel implements ExpandableModel {
   private static final long serialVersionUID = 1L;
   private static final int EXPAND_COLUMN = 0;

   private final String m_name;
   private final TableModel m_source;
   private final RowTree m_rowTree;

   public ExpandableTableModel(IContentProvider data, String name, TableModel source, ExpansionHandler handler, Set<String> keys) {
      m_name = name;
      m_source = source;
      m_rowTree = new RowTree(handler);
      m_rowTree.setExpandColumn(EXPAND_COLUMN);
      m_rowTree.build(source.getRowCount());
      m_rowTree.addListener(new ChangeListener() {
         @Override
         public void stateChanged(ChangeEvent e) {
            fireTableDataChanged();
         }
      });
      source.addTableModelListener(new TableModelListener() {
         @Override
         public void tableChanged(TableModelEvent e) {
            sourceChanged(e);
         }
      });
   }

   @Override
   public RowTree getRowTree() {
      return m_rowTree;
   }

   public TableModel getSourceModel() {
      return m_source;
   }

   public int getExpandColumn() {
      return EXPAND_COLUMN;
   }

   /** The source column shown at the column; -1 for the expand column. */
   public int getColumnId(int column) {
      return column - 1;
   }

   /** Lays the rows out again from the source model. */
   public void rebuild() {
      m_rowTree.build(m_source.getRowCount());
      fireTableDataChanged();
   }

   /** Collapses every row again. */
   public void reset() {
      m_rowTree.clear();
      fireTableDataChanged();
   }

   private void sourceChanged(TableModelEvent e) {
      if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
         m_rowTree.build(m_source.getRowCount());
         fireTableStructureChanged();
         return;
      }
      if (e.getType() == TableModelEvent.UPDATE && e.getFirstRow() == e.getLastRow()
            && e.getColumn() != TableModelEvent.ALL_COLUMNS && e.getFirstRow() < m_source.getRowCount()) {
         int row = viewRowOf(e.getFirstRow());
         if (row >= 0) {
            fireTableCellUpdated(row, e.getColumn() + 1);
         }
         return;
      }
      rebuild();
   }

   private int viewRowOf(int sourceRow) {
      for (int i = 0; i < m_rowTree.getRowCount(); i++) {
         if (m_rowTree.getSourceRow(i) == sourceRow) {
            return i;
         }
      }
      return -1;
   }

   /** A column is numeric when it is a source column whose values all read as numbers. */
   public boolean isNumericColumn(int column) {
      if (column == EXPAND_COLUMN || column > m_source.getColumnCount()) {
         return false;
      }
      if (Number.class.isAssignableFrom(m_source.getColumnClass(column - 1))) {
         return true;
      }
      for (int i = 0; i < m_source.getRowCount(); i++) {
         Object value = m_source.getValueAt(i, column - 1);
         String text = value == null ? "" : value.toString().replace(",", "").trim();
         if (text.isEmpty()) {
            continue;
         }
         try {
            Double.parseDouble(text);
         } catch (NumberFormatException ex) {
            return false;
         }
      }
      return true;
   }

   /** The tooltip of the expand mark; null for the other cells. */
   public String getCellToolTip(int row, int column) {
      if (column != EXPAND_COLUMN || !m_rowTree.hasChildren(row)) {
         return null;
      }
      return Language.get(m_rowTree.isExpanded(row) ? "Collapse" : "Expand");
   }

   @Override
   public int getRowCount() {
      return m_rowTree.getRowCount();
   }

   @Override
   public int getColumnCount() {
      return m_source.getColumnCount() + 1;
   }

   @Override
   public String getColumnName(int column) {
      return column == EXPAND_COLUMN ? "" : m_source.getColumnName(column - 1);
   }

   @Override
   public Object getValueAt(int row, int column) {
      if (column == EXPAND_COLUMN) {
         return m_rowTree.hasChildren(row) ? (m_rowTree.isExpanded(row) ? "-" : "+") : "";
      }
      return m_source.getValueAt(m_rowTree.getSourceRow(row), column - 1);
   }

   @Override
   public String toString() {
      return m_name;
   }
}
