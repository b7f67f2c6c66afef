package feature.configure.panels.custom;

import feature.configure.panels.generic.ConfigPanel;

/**
 * A configuration panel whose content a feature builds; refreshing it loads the content again.
 */
public class CustomPanel extends ConfigPanel {

    private static final long serialVersionUID = 1L;

    /** Loads the content again and shows it. */
    public void refresh() {
        onAfterLoad();
        revalidate();
        repaint();
    }
}
