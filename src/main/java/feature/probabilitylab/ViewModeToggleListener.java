package feature.probabilitylab;
import feature.probabilitylab.model.ProbabilityLabModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hint box handler. Selecting hint clears expiry. Deselecting it resets the view mode to
 * BEFORE_EXPIRY.
 */
class ViewModeToggleListener implements ActionListener
{
   final ExpiryViewControls O;
   
   ViewModeToggleListener(ExpiryViewControls controls)
   {
      O = controls;
   }
   
   @Override
   public void actionPerformed(ActionEvent ae)
   {
      boolean enabled = ExpiryViewControls.hintBoxOf(O).isEnabled();
      if (!ProbLabController.flag)
      {
         if (!enabled)
            return;
         // With flag unset, the model's hint flag follows the box, and the branch below follows
         // the box state.
         ExpiryViewControls.modelOf(O).getChartContent().setHintSelected(ExpiryViewControls.hintBoxOf(O).isSelected());
         enabled = ExpiryViewControls.hintBoxOf(O).isSelected();
      }

      if (enabled)
      {
         ExpiryViewControls.expiryBoxOf(O).setSelected(false);
         ExpiryViewControls.modelOf(O).getChartContent().setExpirySelected(false);
         O.getExpiryView(false).removeFilter(ExpiryViewControls.viewModeListenerOf(O));
         // With flag set, BEFORE_EXPIRY is applied on both branches.
         if (ProbLabController.flag)
            ExpiryViewControls.viewModeListenerOf(O).setMode(ProbabilityLabModel.PositionViewMode.BEFORE_EXPIRY, 0);
      }
      else
      {
         ExpiryViewControls.viewModeListenerOf(O).setMode(ProbabilityLabModel.PositionViewMode.BEFORE_EXPIRY, 0);
      }

      feature.probabilitylab.positions.PositionsView view = O.getBeforeExpiryView(true);
      view.removeFilter(ExpiryViewControls.viewModeListenerOf(O));
      
      boolean condition = ExpiryViewControls.hintBoxOf(O).isSelected();
      if (!ProbLabController.flag)
      {
         if (!condition)
            return;
         condition = ExpiryViewControls.hintBoxOf(O).isEnabled();
         if (!condition)
            return;
         condition = view.hasContent();
      }
      // With flag unset, the dialog appears only for a selected, enabled hint box whose
      // before-expiry view is empty.
      if (!condition)
      {
          feature.probabilitylab.positions.PositionsSidecar.show2(ExpiryViewControls.ownerOf(O), ExpiryViewControls.beforeExpiryPaneOf(O), view);
      }
   }
}
