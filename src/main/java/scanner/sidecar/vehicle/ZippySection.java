package scanner.sidecar.vehicle;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * What a folding section of the sidecar shows under its title.
 */
class ZippySection extends JPanel {
    ZippySection(JComponent content) {
        super(new BorderLayout());
        setOpaque(false);
        add(content, BorderLayout.CENTER);
    }
}
