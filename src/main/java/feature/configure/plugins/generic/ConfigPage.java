package feature.configure.plugins.generic;

/**
 * The pages of the configuration dialog that features open.
 */
public final class ConfigPage {

    /** The page of the option selector's settings. */
    public static final String OPTION_SELECTOR = "Option_Selector_Settings";

    private ConfigPage() {
    }
}
