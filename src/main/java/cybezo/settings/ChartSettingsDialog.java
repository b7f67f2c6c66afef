package cybezo.settings;

import jclient.AppContext;

/**
 * The settings of the chart windows: the column filters of their tables and their colors. Its
 * parts look up the session's components and the colors' link through it.
 */
class ChartSettingsDialog {
    private static final ColorSettingsHolder s_colors = new ColorSettingsHolder();

    /** The session whose components the parts look up. */
    static AppContext getLookupContext() {
        return AppContext.getInstance();
    }

    /** The colors part, whose link is checked before it is opened. */
    static ColorSettingsHolder getUrlCheckContext() {
        return s_colors;
    }

    /** The colors part, whose link is opened. */
    static ColorSettingsHolder getUrlOpenContext() {
        return s_colors;
    }
}
