package feature.probabilitylab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Toggles the hint check box and the before-expiry positions view.
 */
class PositionToggleListener implements ActionListener
{
   /**
    * Handles the hint check box. Hint and expiry are kept mutually exclusive with the expiry box.
    */
   final ExpiryViewControls O;
   
   PositionToggleListener(ExpiryViewControls controls)
   {
      O = controls;
   }
   
   @Override
   public void actionPerformed(ActionEvent ae)
   {
      // With flag unset, nothing happens if the hint box is disabled or the pane shows the hand
      // cursor.
      boolean enabled = ExpiryViewControls.hintBoxOf(O).isEnabled();
      if (!ProbLabController.flag)
      {
         if (!enabled)
            return;
         // clicks are ignored while the pane shows the hand cursor
         if (ExpiryViewControls.beforeExpiryPaneOf(O).getCursor().getType() == Cursor.HAND_CURSOR)
            return;
      }
      JCheckBox box = ExpiryViewControls.hintBoxOf(O);
      boolean selected = ExpiryViewControls.hintBoxOf(O).isSelected();
      // With flag unset, the listener inverts the box state itself instead of keeping the state
      // the click left.
      if (!ProbLabController.flag)
         selected = !selected;
      box.setSelected(selected);
      ExpiryViewControls.modelOf(O).getChartContent().setHintSelected(ExpiryViewControls.hintBoxOf(O).isSelected());
      // Turning hint on clears both the expiry box and the model's expiry choice.
      if (!ProbLabController.flag)
         if (ExpiryViewControls.hintBoxOf(O).isSelected())
         {
            ExpiryViewControls.expiryBoxOf(O).setSelected(false); 
            ExpiryViewControls.modelOf(O).getChartContent().setExpirySelected(false); 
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
      // With flag unset, the dialog opens only for a selected, enabled hint box whose view has no
      // content.
      if (!condition)
      {
         feature.probabilitylab.positions.PositionsSidecar.show2(ExpiryViewControls.ownerOf(O), ExpiryViewControls.beforeExpiryPaneOf(O), view);
      }
   }
}
