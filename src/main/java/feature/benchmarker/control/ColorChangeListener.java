/*
 * Restyles a BenchmarkerTextField on each change event. It uses the active colors while the field
 * is in rollover and the normal colors otherwise. It then shows the current selection again when
 * there is one and no popup is open.
 */
package feature.benchmarker.control;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorChangeListener implements ChangeListener {
    final BenchmarkerTextField component;

    ColorChangeListener(BenchmarkerTextField component) {
        this.component = component;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        boolean inactive = BenchmarkerControlView.inactive;
        Color fg;
        Color bg;
        if (!inactive && BenchmarkerTextField.isRollover(this.component)) {
            fg = BenchmarkerTextField.getActiveForeground(this.component);
        } else {
            fg = BenchmarkerTextField.getNormalForeground(this.component);
        }

        if (!inactive && BenchmarkerTextField.isRollover(this.component)) {
            bg = BenchmarkerTextField.getActiveBackground(this.component);
        } else {
            bg = BenchmarkerTextField.getNormalBackground(this.component);
        }

        this.component.setForeground(fg);
        this.component.setBackground(bg);
        // With no selection, or with a popup open, the field's text is left as it is.
        if (!inactive) {
            if (BenchmarkerTextField.getSelection(this.component) == null) {
                return;
            }

            if (BenchmarkerTextField.getPopup(this.component) != null) {
                return;
            }
        }

        this.component.showSelection(BenchmarkerTextField.getSelection(this.component));
    }
}
