/*
 * Measures table content and visible area for sizing, and builds column models from column lists.
 * computeMaxCellSize asks cell renderers for their preferred sizes and keeps the largest width and
 * height. getViewportSize reports the visible area of the table. createColumnModel passes column
 * definitions through a ColumnModelBuilder. Every member is static, and the class cannot be
 * instantiated.
 */
package jtable.basic;

import java.awt.Component;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class TableSizes {
   /**
    * Width and height grow independently, each starting from the given dimension. A table with no
    * rows or columns returns an equal copy of it. Example: a 50x10 start with cells preferring
    * 80x12 and 40x20 yields 80x20.
    */
   public static Dimension computeMaxCellSize(JTable table, Dimension dimension) {
      boolean branchFlag = ClientTableModel.branchFlag;
      // A new Dimension is made so the caller's argument is never changed.
      Dimension size = new Dimension(dimension.width, dimension.height);

      // The label lets the inner loop leave both loops at once when branchFlag is set, so only the
      // first cell is measured.
      columns:
      for(int i = 0; i < table.getColumnCount(); i++) {
         for(int x = 0; x < table.getRowCount(); x++) {
            TableCellRenderer cellRenderer = table.getCellRenderer(x, i);
            // The renderer is asked for an unselected, unfocused cell, so selection styling does
            // not affect the measured size.
            Component component = cellRenderer.getTableCellRendererComponent(
               table, table.getValueAt(x, i), false, false, x, i
            );
            size.width = Math.max(size.width, (int)component.getPreferredSize().getWidth());
            size.height = Math.max(size.height, (int)component.getPreferredSize().getHeight());
            if (branchFlag) {
               break columns;
            }
         }

         if (branchFlag) {
            break;
         }
      }

      return size;
   }

   public static TableColumnModel createColumnModel(
      List<? extends IColumn<?, ?>> columns, ArIColumn.IdentifierMethod identifierMethod
   ) {
      ColumnModelBuilder builder = new ColumnModelBuilder();
      builder.addAll(columns);
      return builder.build(identifierMethod);
   }

   public static Dimension getViewportSize(JTable table) {
      // Finds the nearest enclosing JScrollPane. With none and branchFlag clear, the table's own
      // width and height are used instead of the viewport's.
      JScrollPane scrollPane = (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
      int width;
      int height;
      if (!ClientTableModel.branchFlag && scrollPane == null) {
         width = table.getWidth();
         height = table.getHeight();
      } else {
         width = scrollPane.getViewport().getWidth();
         height = scrollPane.getViewport().getHeight();
      }

      return new Dimension(width, height);
   }

   /**
    * Throwing here stops even reflective instantiation.
    */
   private TableSizes() {
      throw new AssertionError();
   }
}
