/*
 * On an action, opens a new BenchmarkerDialog over the field's selector model and stores it as the
 * field's popup. It then fills the field with the current selection's display name and switches it
 * to the active colors. WindowCloseHandler restores the normal colors later.
 */
package feature.benchmarker.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOpenListener implements ActionListener {
    final BenchmarkerTextField component;

    DialogOpenListener(BenchmarkerTextField component) {
        this.component = component;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean inactive = BenchmarkerControlView.inactive;
        if (!inactive) {
            // Without a selector model no popup is built.
            if (BenchmarkerTextField.getSelectorModel(this.component) == null) {
                return;
            }

            // Each action replaces the stored popup, so WindowCloseHandler checks identity before
            // clearing it.
            BenchmarkerTextField.setPopup(this.component, new BenchmarkerDialog(this.component, BenchmarkerTextField.getSelectorModel(this.component)));
            BenchmarkerTextField.getPopup(this.component).setVisible(true);

            if (BenchmarkerTextField.getSelection(this.component) != null) {
                this.component.setText(BenchmarkerTextField.getSelection(this.component).getDisplayName());
            }

            this.component.setForeground(BenchmarkerTextField.getActiveForeground(this.component));
        }

        this.component.setBackground(BenchmarkerTextField.getActiveBackground(this.component));
    }
}
