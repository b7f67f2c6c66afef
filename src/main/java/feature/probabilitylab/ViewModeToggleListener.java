/*
 * Treats the hint check box as a view-mode switch. While the box is enabled, its state is saved to
 * the chart content. Selecting it clears the expiry box and its flag and removes the view-mode
 * listener from the expiry view; deselecting it sets the listener's mode to BEFORE_EXPIRY with 0.
 * The listener is then removed from the before-expiry view's filters, and a PositionsSidecar is
 * shown at the before-expiry pane if the box is selected and enabled but the view is empty.
 */
package feature.probabilitylab;
import feature.probabilitylab.model.ProbabilityLabModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewModeToggleListener implements ActionListener
{
   final ExpiryViewControls controls;
   
   ViewModeToggleListener(ExpiryViewControls controls)
   {
      this.controls = controls;
   }
   
   @Override
   public void actionPerformed(ActionEvent ae)
   {
      boolean enabled = ExpiryViewControls.hintBoxOf(controls).isEnabled();
      if (!ProbLabController.flag)
      {
         if (!enabled)
            return;
         ExpiryViewControls.modelOf(controls).getChartContent().setHintSelected(ExpiryViewControls.hintBoxOf(controls).isSelected());
         enabled = ExpiryViewControls.hintBoxOf(controls).isSelected();
      }

      if (enabled)
      {
         ExpiryViewControls.expiryBoxOf(controls).setSelected(false);
         ExpiryViewControls.modelOf(controls).getChartContent().setExpirySelected(false);
         controls.getExpiryView(false).removeFilter(ExpiryViewControls.viewModeListenerOf(controls));
         if (ProbLabController.flag)
            ExpiryViewControls.viewModeListenerOf(controls).setMode(ProbabilityLabModel.PositionViewMode.BEFORE_EXPIRY, 0);
      }
      else
      {
         // Deselecting still reaches the before-expiry view below, but the method returns before
         // any sidecar because the box is no longer selected.
         ExpiryViewControls.viewModeListenerOf(controls).setMode(ProbabilityLabModel.PositionViewMode.BEFORE_EXPIRY, 0);
      }

      feature.probabilitylab.positions.PositionsView view = controls.getBeforeExpiryView(true);
      view.removeFilter(ExpiryViewControls.viewModeListenerOf(controls));
      
      boolean condition = ExpiryViewControls.hintBoxOf(controls).isSelected();
      if (!ProbLabController.flag)
      {
         if (!condition)
            return;
         condition = ExpiryViewControls.hintBoxOf(controls).isEnabled();
         if (!condition)
            return;
         condition = view.hasContent();
      }
      if (!condition)
      {
          feature.probabilitylab.positions.PositionsSidecar.showAt(ExpiryViewControls.ownerOf(controls), ExpiryViewControls.beforeExpiryPaneOf(controls), view);
      }
   }
}
