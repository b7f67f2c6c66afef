/*
 * Predefined layout spec whose columns are the base set, with the extended columns added when the
 * config is extended, plus the common ids and six fixed ids. Its rows are the base and optional
 * rows plus three fixed ids. createLayout then reorders the built columns so related ones sit side
 * by side. Customization drops the optional columns in extended mode and always drops the optional
 * rows.
 */
package jcolumn;

final class OrderedColumnLayout extends BaseColumnSpec {

   // Places each related column right after its anchor column when both are present.
   private void arrangeColumns(Columns lCol) {
      Column qColumn = lCol.byId(437);
      Column sColumn = lCol.byId(14);
      if (qColumn != null && sColumn != null) {
         // Later moves anchor on columns placed by earlier ones, so the order matters: 17 is
         // placed after 14 only once 14 follows 437, and 420 then follows 17.
         lCol.move(sColumn, lCol.indexOf(qColumn) + 1);
      }
      Column afterAtColumn = lCol.byId(7);
      Column atColumn = lCol.byId(424);
      if (atColumn != null && afterAtColumn != null) {
         lCol.move(afterAtColumn, lCol.indexOf(atColumn) + 1);
      }
      Column afterSColumn = lCol.byId(17);
      if (sColumn != null && afterSColumn != null) {
         lCol.move(afterSColumn, lCol.indexOf(sColumn) + 1);
      }
      Column rColumn = lCol.byId(420);
      if (afterSColumn != null && rColumn != null) {
         lCol.move(rColumn, lCol.indexOf(afterSColumn) + 1);
      }
      Column srColumn = lCol.byId(430);
      if (afterAtColumn != null && srColumn != null) {
         // Column 430 anchors on column 7, which the second move has already placed right after
         // column 424.
         lCol.move(srColumn, lCol.indexOf(afterAtColumn) + 1);
      }
   }

   OrderedColumnLayout(String sName, boolean bSetAsDefault) {
      super(sName, bSetAsDefault);
   }

   protected int[] columnIds() {
      int[] base = config().isExtended() ? append(baseColumnIds(), extendedColumns) : baseColumnIds();
      base = concat(base, commonColumnIds());
      base = append(base, 2);
      base = append(base, 19);
      base = append(base, 15);
      base = append(base, 16);
      base = append(base, 1081);
      return append(base, 1161);
   }

   protected int[] rowIds() {
      int[] base = append(baseRowIds(), optionalRows);
      base = append(base, 3020);
      base = append(base, 3028);
      return append(base, 3299);
   }

   public boolean isPredefined() {
      return true;
   }

   public Layout createLayout() {
      Layout layout = super.createLayout();
      Columns lCol = layout.columns();
      arrangeColumns(lCol);
      return layout;
   }

   @Override
   public void customizeColumns(Columns lCol) {
      if (config().isExtended()) {
         lCol.remove(optionalColumns);
      }
   }

   @Override
   public void customizeRows(Columns lCol) {
      lCol.remove(optionalRows);
   }
}
