/*
 * When the toggled section's visibility changes, shows or hides the amount label and amount field
 * with it. Unless layoutSuppressed is set, the percent switch gets the opposite visibility, so
 * either the amount controls or the percent switch are shown.
 */
package feature.pb.ui.sidecar;

import veldaren.ToggleHandler;

class VisibilityToggle
extends ToggleHandler {
    final BaseSidecarPanel owner;

    VisibilityToggle(BaseSidecarPanel baseSidecarPanel) {
        this.owner = baseSidecarPanel;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The base handler runs first, and then this panel's own components are updated.
        super.onVisibilityChanged(visible);
        BaseSidecarPanel.amountLabelOf(this.owner).setVisible(visible);
        BaseSidecarPanel.amountFieldOf(this.owner).setVisible(visible);
        PercentSwitchPanel percentSwitchPanel = BaseSidecarPanel.percentSwitchOf(this.owner);
        boolean switchVisible = visible;
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            switchVisible = !switchVisible;
        }
        percentSwitchPanel.setVisible(switchVisible);
    }
}
