package feature.desktop;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The panel at the left of a desktop tab's bottom bar, for the tab's own controls.
 */
public class DesktopSidePanel extends JPanel {
    public DesktopSidePanel() {
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
        setOpaque(false);
    }
}
