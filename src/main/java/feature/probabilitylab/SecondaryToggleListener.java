package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the expiry check box. It mirrors the hint handling, so the two boxes stay mutually
 * exclusive.
 */
class SecondaryToggleListener implements ActionListener
{
   final ExpiryViewControls O;
   
   SecondaryToggleListener(ExpiryViewControls controls)
   {
      O = controls;
   }
   
   @Override
   public void actionPerformed(ActionEvent ae)
   {
      boolean enabled = ExpiryViewControls.expiryBoxOf(O).isEnabled();
      if (!ProbLabController.flag)
      {
         if (!enabled)
            return;
         // With flag unset, the model's expiry choice follows the box before the box state is used
         // below.
         ExpiryViewControls.modelOf(O).getChartContent().setExpirySelected(ExpiryViewControls.expiryBoxOf(O).isSelected());
         enabled = ExpiryViewControls.expiryBoxOf(O).isSelected();
      }

      // Selecting expiry clears the hint box, its model flag and its filter, then refreshes the
      // owner.
      if (enabled)
      {
         ExpiryViewControls.hintBoxOf(O).setSelected(false);
         ExpiryViewControls.modelOf(O).getChartContent().setHintSelected(false);
         O.getBeforeExpiryView(false).removeFilter(ExpiryViewControls.viewModeListenerOf(O));
         ExpiryViewControls.ownerOf(O).refresh();
      }

      feature.probabilitylab.positions.PositionsView view = O.getExpiryView(true);
      view.removeFilter(ExpiryViewControls.viewModeListenerOf(O));
      
      boolean condition = ExpiryViewControls.expiryBoxOf(O).isSelected();
      if (!ProbLabController.flag)
      {
         if (!condition)
            return;
         condition = ExpiryViewControls.expiryBoxOf(O).isEnabled();
         if (!condition)
            return;
         condition = view.hasContent();
      }
      // With flag unset, the dialog opens only when expiry is selected and enabled but the view is
      // empty.
      if (!condition)
      {
          feature.probabilitylab.positions.PositionsSidecar.show2(ExpiryViewControls.ownerOf(O), ExpiryViewControls.expiryPaneOf(O), view);
      }
   }
}
