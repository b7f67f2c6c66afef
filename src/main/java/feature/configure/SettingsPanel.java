package feature.configure;

import javax.swing.JPanel;

/**
 * A panel of settings inside a {@link SettingsPane}; actions find it in the component tree to
 * scroll it into view.
 */
public class SettingsPanel extends JPanel {

    private static final long serialVersionUID = 1L;
}
