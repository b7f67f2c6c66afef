/*
 * Handles a toggle of the hint check box. It flips the box itself, records the new state in the
 * chart content, and keeps the hint and expiry boxes from both being selected. It then obtains the
 * before-expiry positions view and removes the view-mode listener from its filters. When the box
 * ends up selected and enabled but the view has no content, it shows a PositionsSidecar at the
 * before-expiry pane.
 */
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
   final ExpiryViewControls controls;
   
   PositionToggleListener(ExpiryViewControls controls)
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
         // clicks are ignored while the pane shows the hand cursor
         if (ExpiryViewControls.beforeExpiryPaneOf(controls).getCursor().getType() == Cursor.HAND_CURSOR)
            return;
      }
      JCheckBox box = ExpiryViewControls.hintBoxOf(controls);
      boolean selected = ExpiryViewControls.hintBoxOf(controls).isSelected();
      // With ProbLabController.flag false, the state is inverted here rather than taken as the
      // event left it, so after this call the box holds the opposite of what it held before.
      if (!ProbLabController.flag)
         selected = !selected;
      box.setSelected(selected);
      ExpiryViewControls.modelOf(controls).getChartContent().setHintSelected(ExpiryViewControls.hintBoxOf(controls).isSelected());
      if (!ProbLabController.flag)
         if (ExpiryViewControls.hintBoxOf(controls).isSelected())
         {
            // Selecting the hint clears the expiry box and its saved flag, so only one of the two
            // is on.
            ExpiryViewControls.expiryBoxOf(controls).setSelected(false); 
            ExpiryViewControls.modelOf(controls).getChartContent().setExpirySelected(false); 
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
         // Only an empty view leads to the sidecar being shown.
         condition = view.hasContent();
      }
      if (!condition)
      {
         feature.probabilitylab.positions.PositionsSidecar.showAt(ExpiryViewControls.ownerOf(controls), ExpiryViewControls.beforeExpiryPaneOf(controls), view);
      }
   }
}
