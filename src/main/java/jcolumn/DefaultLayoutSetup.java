/*
 * Predefined layout spec using the default columns, and the base plus default rows minus the
 * optional ones. Its layout starts expanded and registers column 99 and row 3004 as dependents of
 * id 40; row customization adds the optional rows back, then removes the default excluded rows.
 */
package jcolumn;

import java.util.Arrays;

import jutils.IntList;

class DefaultLayoutSetup extends BaseColumnSpec {
   DefaultLayoutSetup(String sName) {
      super(sName, true);
   }

   public boolean isPredefined() {
      return true;
   }

   protected int[] columnIds() {
      return defaultColumnIds();
   }

   protected int[] rowIds() {
      IntList list = new IntList();
      list.add(baseRowIds());
      list.add(defaultRowIds());
      list.exclude(optionalRowIds());
      return list.toArray();
   }

   public Layout createLayout() {
      Layout layout = super.createLayout();
      layout.setExpanded(true);
      layout.columns().putDependents(40, Arrays.asList(99));
      layout.rows().putDependents(40, Arrays.asList(3004));
      return layout;
   }

   public void customizeRows(Columns lCol) {
      lCol.addAll(optionalRowIds());
      lCol.remove(ColumnIds.DEFAULT_EXCLUDED_ROWS);
   }
}
