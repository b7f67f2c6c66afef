/*
 * Panel that shows or hides a centered white-on-dark-red SIMULATED TRADING label along its top
 * edge.
 */
package obtator.jclient;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class SimulatedBanner extends JPanel {
    private static final Color BANNER_COLOR = new Color(0x87, 0x00, 0x00);
    private final JLabel label = new JLabel("SIMULATED TRADING");

    SimulatedBanner() {
        super(new BorderLayout(0, 0));
        setupLabel();
    }

    private void setupLabel() {
        label.setForeground(Color.WHITE);
        label.setBackground(BANNER_COLOR);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        // A JLabel paints its background colour only when it is opaque.
        label.setOpaque(true);
    }

    void setBannerVisible(boolean visible) {
        // Clearing first keeps the label from being added twice; with BaseFrame.phaseCounter at
        // zero it is re-added only when visible, then revalidate and repaint follow.
        removeAll();
        if (BaseFrame.phaseCounter == 0) {
            if (visible) {
                add(label,BorderLayout.NORTH);
            }
            this.revalidate();
            this.repaint();
        }
    }
}
