package cybezo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * Lets the user choose the color of one field of the panel.
 */
class ColorChangeListener implements ActionListener {
    final TimeSalesColorsPanel owner;
    final JTextField field;

    ColorChangeListener(TimeSalesColorsPanel owner, JTextField field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TimeSalesColorsPanel.applyBackgroundOf(owner, field);
    }
}
