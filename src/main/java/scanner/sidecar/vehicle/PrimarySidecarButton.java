/*
 * Creates a primary sidecar action button. It takes its background from the UI default
 * SidecarActionButton.background and uses white text. It sets client properties that the look and
 * feel reads and installs ButtonWithSubMenu$PrimaryButtonUI. An action listener is attached when
 * one is given.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.UIManager;

import veldaren.ButtonWithSubMenu$PrimaryButtonUI;

public class PrimarySidecarButton extends JButton {
    public PrimarySidecarButton(final String text) {
        this(text, null);
    }
    
    public PrimarySidecarButton(final String text, final ActionListener listener) {
        super(text);
        this.setBackground(UIManager.getColor("SidecarActionButton.background"));
        this.setForeground(Color.WHITE);
        this.putClientProperty("CUSTOM_COLOR_KEY", Boolean.TRUE);
        this.putClientProperty("SUPPRESS_FOCUS_EFFECT", Boolean.TRUE);
        this.putClientProperty("Button.suppressButtonOutline", Boolean.TRUE);
        this.putClientProperty("BUTTON_ARC_LENGTH", 6);
        this.setUI(new ButtonWithSubMenu$PrimaryButtonUI());
        // The one-argument constructor passes null here, so no listener is attached in that case.
        if (listener != null) {
            this.addActionListener(listener);
        }
    }
    
    /**
     * Grows the preferred size by 10 percent, truncating each side. For example, 80 by 24 becomes
     * 88 by 26, since 26.4 truncates to 26. Repeated calls compound.
     */
    public void enlarge() {
        this.setPreferredSize(new Dimension((int)(this.getPreferredSize().width * 1.1), (int)(this.getPreferredSize().height * 1.1)));
    }
}
