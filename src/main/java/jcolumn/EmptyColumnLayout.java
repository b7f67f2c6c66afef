/*
 * Column style with rows turned off, whose row customization leaves the given rows unchanged.
 */
package jcolumn;

final class EmptyColumnLayout extends BaseColumnStyle {
   EmptyColumnLayout(String sName, int[] cIds, int[] rIds, boolean bA) {
      super(sName, cIds, rIds, bA);
   }

   public boolean isRowsEnabled() {
      return false;
   }

   public void customizeRows(Columns lCol) {}
}
