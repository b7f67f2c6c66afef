/*
 * Turns a bond layout's columns into the bond column set: createLayout builds the base layout and
 * then runs adjustLayout, which acts only when column 4 is present. In that case it drops columns
 * 4, 5, 6 and 3, adds any bond column the layout lacks, refreshes, and styles every bond column it
 * finds.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

final class BondColumnLayout extends BondLayoutSpec {
   private BondColumnLayout(String sName, BondTypeManager.BondType bType) {
      super(sName, bType);
   }

   @Override
   public void adjustLayout(Layout layout) {
      Columns lCol = layout.columns();
      if (lCol.contains(4)) {
         layout.removeColumn(4);
         layout.removeColumn(5);
         layout.removeColumn(6);
         layout.removeColumn(3);
         // add the bond columns that are missing, then style all of them
         for (int cId : ColumnIds.BOND_COLUMNS) {
            Column c = layout.findColumn(cId);
            if (c == null) {
               Columns cLayout = layout.columns();
               cLayout.add(cId);
            }
         }
         layout.refresh();
         // Styling runs as a second pass after the refresh; the first pass only adds the bond
         // columns that findColumn did not return.
         for (int cId : ColumnIds.BOND_COLUMNS) {
            Column c = layout.findColumn(cId);
            if (c != null) {
               c.setStyle(34);
            }
         }
      }
   }

   @Override
   public Layout createLayout() {
      Layout layout = super.createLayout();
      adjustLayout(layout);
      return layout;
   }

   @Override
   public void customizeColumns(Columns lCol) {
      lCol.remove(ColumnIds.NON_BOND_COLUMNS);
      lCol.remove(ColumnIds.NON_BOND_EXTRA_COLUMNS);
      lCol.remove(ColumnIds.BOND_COLUMNS);
   }
}
