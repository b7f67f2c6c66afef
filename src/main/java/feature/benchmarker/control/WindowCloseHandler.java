/*
 * When a BenchmarkerDialog closes, the selector model collapses its group for that dialog. If the
 * dialog is still the field's current popup, the filter and the popup reference are cleared. The
 * field then gets its normal colors back and shows its selection again when there is one and no
 * popup is open.
 */
package feature.benchmarker.control;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {
    final BenchmarkerDialog dialog;
    final BenchmarkerTextField component;

    WindowCloseHandler(BenchmarkerDialog dialog, BenchmarkerTextField component) {
        this.dialog = dialog;
        this.component = component;
    }

    @Override
    public void windowClosed(WindowEvent event) {
        boolean res = BenchmarkerControlView.inactive;
        BenchmarkerTextField.getSelectorModel(this.dialog.owner).collapseGroup(this.dialog);
        BenchmarkerTextField owner = this.dialog.owner;
        if (!res) {
            // Identity check: a dialog closing after another popup has replaced it must not clear
            // the newer popup's state.
            if (BenchmarkerTextField.getPopup(owner) == this.dialog) {
                BenchmarkerTextField.getSelectorModel(this.dialog.owner).applyFilter((String) null);
                BenchmarkerTextField.setPopup(this.dialog.owner, null);
            }

            this.dialog.owner.setForeground(BenchmarkerTextField.getNormalForeground(this.dialog.owner));
            this.dialog.owner.setBackground(BenchmarkerTextField.getNormalBackground(this.dialog.owner));
            owner = this.dialog.owner;

            // Without a selection, or with another popup still open, the field's text is left
            // unchanged.
            if (BenchmarkerTextField.getSelection(owner) == null) {
                return;
            }

            if (BenchmarkerTextField.getPopup(owner) != null) {
                return;
            }
        }

        owner.showSelection(BenchmarkerTextField.getSelection(this.dialog.owner));
    }
}
