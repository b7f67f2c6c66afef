package feature.configure.plugins.generic;

/**
 * The ids under which actions of the configuration plugins are found.
 */
public final class PluginIds {

    /** The action of the order entry header. */
    public static final String HEADER_ACTION = "Header_Action";

    /** The page that the header action opens. */
    public static final String HEADER_PAGE = "Header_Page";

    private PluginIds() {
    }
}
