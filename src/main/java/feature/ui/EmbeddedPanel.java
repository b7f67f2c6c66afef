package feature.ui;

import javax.swing.JPanel;

/**
 * A panel embedded in a toolbar border: the toolbar sits at its top left corner.
 */
public class EmbeddedPanel extends JPanel {
    private static final long serialVersionUID = 1L;
}
