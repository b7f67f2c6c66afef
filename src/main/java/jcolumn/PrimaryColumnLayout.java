/*
 * Column style whose layout starts expanded. Customization adds column 393, removes the primary
 * excluded rows, and hides rows 3130, 3090 and 3301 rather than removing them.
 */
package jcolumn;

final class PrimaryColumnLayout extends BaseColumnStyle {

   PrimaryColumnLayout(String sName, int[] cIds, int[] rIds) {
      super(sName, cIds, rIds);
   }

   public Layout createLayout() {
      Layout layout = super.createLayout();
      layout.setExpanded(true);
      return layout;
   }

   @Override
   public void customizeColumns(Columns lCol) {
      lCol.add(393);
   }

   @Override
   public void customizeRows(Columns lCol) {
      lCol.remove(ColumnIds.PRIMARY_EXCLUDED_ROWS);
      lCol.hide(3130);
      lCol.hide(3090);
      lCol.hide(3301);
   }
}
