/*
 * Switch holder that hands each switch event to its owning sidecar panel's handleSwitch.
 */
package feature.pb.ui.sidecar;

import veldaren.switchcomponent.SwitchModel;

class SidecarSwitchHolder extends HotkeyWindowHolder {
   final BaseSidecarPanel owner;

   SidecarSwitchHolder(BaseSidecarPanel owner, SwitchModel model) {
      super(model);
      this.owner = owner;
   }

   @Override
   protected void onSwitch() {
      this.owner.handleSwitch();
   }
}
