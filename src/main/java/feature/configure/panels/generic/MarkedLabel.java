package feature.configure.panels.generic;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A label marked with "* " that notes something on a configuration panel; tied to a panel, it is
 * shown only while that panel is shown.
 */
class MarkedLabel extends JLabel {

    private static final long serialVersionUID = 1L;

    final ConfigPanel owner;
    private final JPanel panel;

    MarkedLabel(ConfigPanel owner, String text, JPanel panel) {
        super(text);
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public boolean isVisible() {
        return super.isVisible() && (panel == null || panel.isVisible());
    }
}
