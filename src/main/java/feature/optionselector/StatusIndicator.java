package feature.optionselector;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * A dot that is green while the option selector's premium is subscribed and grey otherwise.
 */
class StatusIndicator extends JLabel {
    private static final Color ACTIVE = new Color(0, 160, 0);
    private static final Color INACTIVE = Color.GRAY;

    StatusIndicator() {
        super("\u25CF");
        setInactive();
    }

    void setActive() {
        setForeground(ACTIVE);
    }

    void setInactive() {
        setForeground(INACTIVE);
    }
}
