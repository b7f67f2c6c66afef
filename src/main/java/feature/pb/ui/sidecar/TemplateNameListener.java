package feature.pb.ui.sidecar;

import scanner.sidecar.vehicle.SelectionListener;
import scanner.sidecar.vehicle.TemplateChangeEvent;
import scanner.sidecar.vehicle.TemplateChangeFilter;

class TemplateNameListener implements SelectionListener {
   final CellRenderer owner;

   TemplateNameListener(CellRenderer owner) {
      this.owner = owner;
   }

   @Override
   public void notifyItem(TemplateChangeFilter notification) {
      boolean skip = CellRenderer.isBusy(this.owner);
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (skip) {
            return;
         }

         skip = CellRenderer.getModel(this.owner).isValid();
      }

      if (!skip && notification.getType() == TemplateChangeEvent.Type.NAME) {
         this.owner.refresh();
      }

   }
}
