package feature.configure.panels.generic;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * A single setting of a configuration group: a panel around its main component, such as a check
 * box or a field, that the tool tip of the setting goes on.
 */
public abstract class ConfigSettingPanel extends FontFlags {

    private static final long serialVersionUID = 1L;

    protected ConfigSettingPanel(Component parent) {
        super(parent);
    }

    /** The component that edits the setting. */
    public abstract JComponent getMainComponent();
}
