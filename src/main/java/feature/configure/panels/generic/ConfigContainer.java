package feature.configure.panels.generic;

import javax.swing.BoxLayout;

/**
 * The inner panel of a {@link ConfigGroupPanel}: it stacks the group's items and tracks the panels
 * added to it.
 */
class ConfigContainer extends ConfigPanel {

    private static final long serialVersionUID = 1L;

    ConfigContainer(boolean validating) {
        super(validating);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(false);
    }
}
