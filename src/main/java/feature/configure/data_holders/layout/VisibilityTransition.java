/*
 * Transition over a JList whose matches test decides from a value's ItemWrapper model whether the
 * value counts as shown.
 */
package feature.configure.data_holders.layout;

import javax.swing.JList;

class VisibilityTransition extends Transition
{
   final FilterModel owner;

   VisibilityTransition(FilterModel owner, JList list)
   {
      super(list);
      this.owner = owner;
   }

   @Override
   public boolean matches(Object value)
   {
      int guard = GroupedList.guardFlag;
      ItemModel model = ((ItemWrapper) value).getModel();
      boolean shown;
      // Values that are themselves ItemModel instances never match; others match when they carry
      // no model or their model reports shown.
      if (!(value instanceof ItemModel)) {
         if (guard == 0 && model == null) {
            return true;
         }

         shown = model.isShown();
         if (guard != 0) {
            return shown;
         }

         if (shown) {
            return true;
         }
      }

      shown = false;
      return shown;
   }
}
