/*
 * A column style with rows turned off, whose row customization empties the given row list
 * entirely.
 */
package jcolumn;

final class ClearingColumnLayout extends BaseColumnStyle {

   ClearingColumnLayout(String sName, int[] cIds, int[] rIds, boolean bA) {
      super(sName, cIds, rIds, bA);
   }

   public boolean isRowsEnabled() {
      return false;
   }

   @Override
   public void customizeRows(Columns lCol) {
      lCol.clear();
   }
}
