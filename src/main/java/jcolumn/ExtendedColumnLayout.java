/*
 * Column style built from given column and row ids that adds column 393 on customization.
 */
package jcolumn;

final class ExtendedColumnLayout extends BaseColumnStyle {

   ExtendedColumnLayout(String sName, int[] cIds, int[] rIds) {
      super(sName, cIds, rIds); 
   }

   @Override
   public void customizeColumns(Columns lCol) {
      lCol.add(393);
   }
}
