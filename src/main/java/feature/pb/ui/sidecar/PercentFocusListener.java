/*
 * When the custom percent field gains focus while it already holds a positive number, selects the
 * entry at the field's position among the panel's components. A zero or negative number leaves the
 * selection unchanged.
 */
package feature.pb.ui.sidecar;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;

class PercentFocusListener
implements FocusListener {
    final PercentSwitchPanel owner;

    PercentFocusListener(PercentSwitchPanel percentSwitchPanel) {
        this.owner = percentSwitchPanel;
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        double value = PercentSwitchPanel.getField(this.owner).getNumber();
        // This is the sign of the value. For example, 12.5 gives 1, 0 gives 0 and any negative
        // number gives -1; only 1 passes the check below.
        int index = value > 0.0 ? 1 : (value == 0.0 ? 0 : -1);
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            if (index <= 0) {
                return;
            }
            index = Arrays.asList(this.owner.getComponents()).indexOf(PercentSwitchPanel.getField(this.owner));
        }
        this.owner.getSelectionModel().select(index, true);
    }

}
