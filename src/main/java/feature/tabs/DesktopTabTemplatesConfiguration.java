package feature.tabs;

import java.util.LinkedHashMap;
import java.util.Map;

import belvalio.ExtendedConfiguration;

/**
 * The templates that the tabs of a desktop window were opened from, by tab name, as saved with
 * the window's configuration.
 */
public class DesktopTabTemplatesConfiguration extends ExtendedConfiguration {
    private static final long serialVersionUID = 1L;

    private Map<String, String> templates = new LinkedHashMap<String, String>();

    /** The settings read a saved one back through this. */
    private DesktopTabTemplatesConfiguration() {
    }

    public DesktopTabTemplatesConfiguration(Map<String, String> templates) {
        this.templates = new LinkedHashMap<String, String>(templates);
    }

    public Map<String, String> getTemplates() {
        return templates;
    }
}
