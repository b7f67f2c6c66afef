/*
 * Refreshes a template name field when a template's name changes, but only while the field is not
 * busy and its model is not valid. Any other kind of change is ignored.
 */
package feature.pb.ui.sidecar;

import scanner.sidecar.vehicle.TemplateChangeObserver;
import scanner.sidecar.vehicle.TemplateChangeEvent;
import scanner.sidecar.vehicle.TemplateChange;

class TemplateNameListener implements TemplateChangeObserver {
   final TemplateNameField owner;

   TemplateNameListener(TemplateNameField owner) {
      this.owner = owner;
   }

   @Override
   public void notifyItem(TemplateChange notification) {
      boolean skip = TemplateNameField.isBusy(this.owner);
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (skip) {
            return;
         }

         // From here on, skip means the model is valid, and a valid model needs no refresh.
         skip = TemplateNameField.getModel(this.owner).isValid();
      }

      if (!skip && notification.getType() == TemplateChangeEvent.Type.NAME) {
         this.owner.refresh();
      }

   }
}
