/*
 * A bond layout spec whose columns are the bond column ids; customization removes the non-bond,
 * extra non-bond and bond column groups.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

final class BondTypeColumnLayout extends BondLayoutSpec {
   private BondTypeColumnLayout(String sName, BondTypeManager.BondType bType) {
      super(sName, bType);
   }

   protected int[] columnIds() {
      return bondColumnIds();
   }

   public void customizeColumns(Columns lCol) {
      lCol.remove(ColumnIds.NON_BOND_COLUMNS);
      lCol.remove(ColumnIds.NON_BOND_EXTRA_COLUMNS);
      lCol.remove(ColumnIds.BOND_COLUMNS);
   }
}
