package feature.configure;

import jclient.ApplicationMode;

/**
 * A page that a feature adds to the configuration dialog.
 */
public interface ConfigurationPage {

    String getTitle();

    /** The mode that the application must be in for the page to be offered. */
    ApplicationMode requiredMode();

    String getTooltip();

    String getLocalizedName();
}
