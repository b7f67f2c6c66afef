package feature.roe;

import javax.swing.JPanel;

/**
 * The rapid order entry panel; a toolbar shown over it sits above its top edge.
 */
public class RoePanel extends JPanel {
}
