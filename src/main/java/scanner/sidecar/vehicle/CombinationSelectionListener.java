/*
 * Keeps a combination panel's two switches and its leg model in step with a switch choice. The
 * first switch takes the first chosen value, and the second is derived from the first switch's new
 * model value. The leg model's codes then follow, and finally the panel fires its change
 * notification.
 */
package scanner.sidecar.vehicle;

import veldaren.switchcomponent.SwitchListener;
import jutils.ArString;

class CombinationSelectionListener extends SwitchListener {
    final CombinationPanel owner;

    CombinationSelectionListener(final CombinationPanel panel) {
        super();
        this.owner = panel;
    }
    
    @Override
    public void onValuesChanged(final ArString hashKeys, final ArString hashValues) {
        final int pointer = hashValues.size();
        // An empty value list leaves both switches, the leg model and the change notification
        // untouched.
        if (pointer <= 0) {
            return;
        }
        CombinationPanel.getFirstSwitch(this.owner).getComponent().setModelValue(CombinationPanel.toFirstValue(this.owner, hashValues.valueAt(0)));
        CombinationPanel.getSecondSwitch(this.owner).getComponent().setModelValue(CombinationPanel.toSecondValue(this.owner, CombinationPanel.getFirstSwitch(this.owner).getComponent().getModelValue(), null));
        // The underConID attribute is dropped only when the first value is not NATCOMB (compared
        // ignoring case) and an underlying is set.
        final boolean isNatComb = "NATCOMB".equalsIgnoreCase(hashValues.get(0));
        if (!isNatComb) {
            if (CombinationPanel.getUnderlying(this.owner) != null) {
                this.owner.getLegModel().getAttributes().remove("underConID");
            }
        }
        this.owner.getLegModel().setFirstCode(CombinationPanel.getFirstSwitch(this.owner).getComponent().getModelValue().getCode());
        this.owner.getLegModel().setSecondCode(CombinationPanel.getSecondSwitch(this.owner).getComponent().getModelValue().getCode());
        // Runs after the call two lines up, so the leg model's first code ends as the raw first
        // value.
        this.owner.getLegModel().setFirstCode(hashValues.get(0));
        CombinationPanel.fireChanged(this.owner);
    }
}
