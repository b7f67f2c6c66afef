package feature.configure.plugins.custom.section;

import feature.font.FontSettingsAction;

/**
 * Opens the configuration dialog at a section of a feature's settings and scrolls it into view.
 */
public class SectionSettingsAction extends FontSettingsAction {

    public SectionSettingsAction(String configGroup, String configPath, String configNode) {
        super(configGroup, configPath, configNode);
    }
}
