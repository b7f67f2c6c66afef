package jtable.expandable;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * Table whose rows can be expanded; it re-lays itself out when its model changes, since
 * expanding a row changes the rows.
 */
public class ExpandableTable extends JTable {
   private static final long serialVersionUID = 1L;

   /** Guard read by the renderers; it stays 0. */
   public static int branchFlag;

   public ExpandableTable(TableModel model) {
      super(model);
      model.addTableModelListener(new ModelChangeListener(this));
   }

   /** Re-lays out and repaints the rows after a model change. */
   static void modelChanged(ExpandableTable table, TableModelEvent event) {
      table.revalidate();
      table.repaint();
   }
}
