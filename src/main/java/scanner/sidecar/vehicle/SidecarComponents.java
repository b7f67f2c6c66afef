package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * Builds the small parts of the sidecar panels.
 */
public final class SidecarComponents {
    private static final int SPACER = 8;

    private SidecarComponents() {
    }

    public static Component createSpacer() {
        return Box.createVerticalStrut(SPACER);
    }

    /**
     * A section header in the given font and the sidecar's header color.
     */
    public static JLabel createHeaderLabel(Font font, String text) {
        JLabel label = new JLabel(text);
        label.setFont(font);
        label.setForeground(ThemeColors.get(".Header.foreground"));
        return label;
    }
}
