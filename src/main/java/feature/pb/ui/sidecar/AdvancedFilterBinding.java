/*
 * Connects a filter column panel's advanced filter editing to its controller's scan model.
 * setFilter can first push the filter into the panel's selector, then applies it to the model.
 * getFilter reads the filter back from the model state.
 */
package feature.pb.ui.sidecar;

import scanner.AdvancedFilter;
import scanner.filter.AdvancedFilterHandler;

class AdvancedFilterBinding extends AdvancedFilterHandler {
   final FilterColumnPanel owner;

   AdvancedFilterBinding(FilterColumnPanel owner) {
      this.owner = owner;
   }

   @Override
   public void setFilter(AdvancedFilter filter, boolean updatePanel) {
      // While layoutSuppressed is set, setFilter changes neither the selector nor the model.
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (updatePanel) {
            FilterColumnPanel.getSelector(this.owner).setFilter(filter);
         }

         this.owner.getController().getScanModel().applyFilter(filter);
      }
   }

   @Override
   public AdvancedFilter getFilter() {
      return this.owner.getController().getScanModel().getState().getFilter();
   }
}
