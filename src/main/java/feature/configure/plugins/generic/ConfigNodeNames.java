package feature.configure.plugins.generic;

/**
 * The names of the configuration nodes that features open their settings at.
 */
public final class ConfigNodeNames {

    /** The settings of the market scanners. */
    public static final String SCANNER = "Scanner";

    /** The settings of the option exercise window. */
    public static final String OPTION_EXERCISE = "Option_Exercise";

    /** The font category of a feature's settings. */
    public static final String FONT_CATEGORY = "Fonts";

    /** The sub-node of the feature selector's settings. */
    public static final String SUB_NODE_NAME = "Feature_Selector";

    private ConfigNodeNames() {
    }
}
