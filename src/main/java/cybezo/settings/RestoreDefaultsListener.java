package cybezo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the default colors in the panel, after the user confirms.
 */
class RestoreDefaultsListener implements ActionListener {
    final TimeSalesColorsPanel owner;

    RestoreDefaultsListener(TimeSalesColorsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TimeSalesColorsPanel.editColorsOf(owner);
    }
}
