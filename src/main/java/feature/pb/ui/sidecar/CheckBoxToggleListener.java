/*
 * Flips the check box held in the holder's state on each mouse click, and ignores clicks while the
 * box is disabled.
 */
package feature.pb.ui.sidecar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

import scanner.sidecar.vehicle.ViewStateHolder;

class CheckBoxToggleListener extends MouseAdapter {
    final ViewStateHolder holder;
    final FilterLayoutBuilder builder;

    CheckBoxToggleListener(FilterLayoutBuilder filterLayoutBuilder, ViewStateHolder viewStateHolder) {
        this.builder = filterLayoutBuilder;
        this.holder = viewStateHolder;
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        // With BacktestingOrderSidecar.layoutSuppressed set, the box is instead made selected
        // exactly when it is enabled, and the disabled check is skipped.
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        boolean checked = ((JCheckBox) this.holder.getState().getComponent()).isEnabled();
        if (!z) {
            if (!checked) {
                return;
            }
            checked = ((JCheckBox) this.holder.getState().getComponent()).isSelected();
        }
        JCheckBox checkBox = (JCheckBox) this.holder.getState().getComponent();
        checkBox.setSelected(z ? checked : !checked);
    }
}
