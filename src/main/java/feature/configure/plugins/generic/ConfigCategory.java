package feature.configure.plugins.generic;

/**
 * The categories of the configuration dialog that features open.
 */
public final class ConfigCategory {

    /** The settings of the option selector. */
    public static final String OPTION_SELECTOR = "Option_Selector";

    private ConfigCategory() {
    }
}
