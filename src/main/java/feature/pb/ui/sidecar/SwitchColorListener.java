/*
 * Recolors the owner's percent text field whenever a switch toggles, then tells the owner through
 * onSwitch. Without the control flag, a toggle at the last switch index gives a dark green field
 * with white text. Any other index gives a white field with black text. With the control flag set,
 * only the text is set to black.
 */
package feature.pb.ui.sidecar;

import java.awt.Color;

import veldaren.sidecar.SidecarButtonUI;
import veldaren.switchcomponent.SwitchAdapter;

class SwitchColorListener extends SwitchAdapter {
    final PercentSwitchPanel owner;
    SwitchColorListener(PercentSwitchPanel owner) {
        this.owner = owner;
    }
    @Override
    public void onToggle(int switchIndex, boolean state) {
        boolean controlFlag = BacktestingOrderSidecar.controlFlag;
         if (!controlFlag) {
             // The last switch has index count - 1; for example, with 3 switches only index 2
             // takes the green style. The toggle state is not checked.
             if (switchIndex == owner.getSwitcher().getSwitchCount() - 1) {
                 PercentSwitchPanel.textFieldOf(owner).setBackground(SidecarButtonUI.darkGreen);
                 PercentSwitchPanel.textFieldOf(owner).setForeground(Color.WHITE);
                 if (controlFlag) {
                     PercentSwitchPanel.textFieldOf(owner).setBackground(Color.WHITE);
                     PercentSwitchPanel.textFieldOf(owner).setForeground(Color.BLACK);
                 }
             } else {
                 PercentSwitchPanel.textFieldOf(owner).setBackground(Color.WHITE);
                 PercentSwitchPanel.textFieldOf(owner).setForeground(Color.BLACK);
             }
         } else {
             PercentSwitchPanel.textFieldOf(owner).setForeground(Color.BLACK);
         }
        // onSwitch runs after the colors are set, whichever branch was taken.
        owner.onSwitch();
    }
}
