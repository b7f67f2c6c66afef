/*
 * Handles a toggle of the expiry check box. While the box is enabled, its state is saved to the
 * chart content. Selecting it clears the hint box and its flag, removes the view-mode listener
 * from the before-expiry view and refreshes the owner. The expiry positions view is then obtained
 * and that listener is removed from its filters. A PositionsSidecar is shown at the expiry pane
 * when the box is selected and enabled but the view has no content.
 */
package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryToggleListener implements ActionListener
{
   final ExpiryViewControls controls;
   
   SecondaryToggleListener(ExpiryViewControls controls)
   {
      this.controls = controls;
   }
   
   @Override
   public void actionPerformed(ActionEvent ae)
   {
      boolean enabled = ExpiryViewControls.expiryBoxOf(controls).isEnabled();
      if (!ProbLabController.flag)
      {
         if (!enabled)
            return;
         ExpiryViewControls.modelOf(controls).getChartContent().setExpirySelected(ExpiryViewControls.expiryBoxOf(controls).isSelected());
         // From here, enabled holds whether the box is selected, and that decides whether the hint
         // side is cleared.
         enabled = ExpiryViewControls.expiryBoxOf(controls).isSelected();
      }

      if (enabled)
      {
         ExpiryViewControls.hintBoxOf(controls).setSelected(false);
         ExpiryViewControls.modelOf(controls).getChartContent().setHintSelected(false);
         controls.getBeforeExpiryView(false).removeFilter(ExpiryViewControls.viewModeListenerOf(controls));
         ExpiryViewControls.ownerOf(controls).refresh();
      }

      feature.probabilitylab.positions.PositionsView view = controls.getExpiryView(true);
      view.removeFilter(ExpiryViewControls.viewModeListenerOf(controls));
      
      boolean condition = ExpiryViewControls.expiryBoxOf(controls).isSelected();
      if (!ProbLabController.flag)
      {
         if (!condition)
            return;
         condition = ExpiryViewControls.expiryBoxOf(controls).isEnabled();
         if (!condition)
            return;
         condition = view.hasContent();
      }
      if (!condition)
      {
          feature.probabilitylab.positions.PositionsSidecar.showAt(ExpiryViewControls.ownerOf(controls), ExpiryViewControls.expiryPaneOf(controls), view);
      }
   }
}
