/*
 * Re-selects the switch panel's current selection through its selector. It finds the selected
 * component's position among the panel's children and passes that index with true.
 */
package feature.pb.ui.sidecar;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import veldaren.BaseAction;

class ComponentSelectAction extends BaseAction {
   final HotkeyWindowHolder switchPanel;

   ComponentSelectAction(HotkeyWindowHolder switchPanel) {
      this.switchPanel = switchPanel;
   }

   @Override
   public void perform() {
      List<Component> components = Arrays.asList(this.switchPanel.getComponents());
      // If the selected component is not a child of the panel, indexOf gives -1 and that index is
      // passed on unchanged.
      int index = components.indexOf(HotkeyWindowHolder.getSelectedComponent(this.switchPanel));
      this.switchPanel.getSelector().select(index, true);
   }
}
