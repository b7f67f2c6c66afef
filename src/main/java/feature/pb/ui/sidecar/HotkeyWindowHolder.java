package feature.pb.ui.sidecar;

import java.awt.Component;

import javax.swing.AbstractButton;

import veldaren.switchcomponent.SwitchModel;
import veldaren.switchcomponent.SwitchPanel;
import veldaren.switchcomponent.SwitchStyle;

/**
 * A switch of the order sidecars whose buttons are its own children, one a cell; a click on a
 * button selects the option of the button's cell.
 */
abstract class HotkeyWindowHolder extends SwitchPanel {
   private static final long serialVersionUID = 1L;

   HotkeyWindowHolder(SwitchStyle style) {
      super(style);
   }

   HotkeyWindowHolder(SwitchModel model) {
      super(model, model.getStyle());
   }

   /** The model that selects the options by the index of their buttons. */
   SwitchModel getSelector() {
      return getSelectionModel();
   }

   /** The button of the holder that is selected, or null when none is. */
   static Component getSelectedComponent(HotkeyWindowHolder holder) {
      for (Component child : holder.getComponents()) {
         if (child instanceof AbstractButton && ((AbstractButton) child).isSelected()) {
            return child;
         }
      }
      return null;
   }
}
