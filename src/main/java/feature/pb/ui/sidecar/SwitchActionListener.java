/*
 * Keeps a switch panel's selector in step with one switch button. When the button fires, its
 * position among the panel's children and its current selected state are passed to the selector.
 */
package feature.pb.ui.sidecar;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import veldaren.switchcomponent.SwitchButton;

class SwitchActionListener implements ActionListener {
   final SwitchButton option;
   final HotkeyWindowHolder switchPanel;

   SwitchActionListener(HotkeyWindowHolder switchPanel, SwitchButton option) {
      this.switchPanel = switchPanel;
      this.option = option;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      List<Component> components = Arrays.asList(this.switchPanel.getComponents());
      // An option that is not a child of the panel gives -1 from indexOf, and that index is passed
      // on unchanged.
      int index = components.indexOf(this.option);
      boolean selected = this.option.isSelected();
      this.switchPanel.getSelector().select(index, selected);
   }
}
