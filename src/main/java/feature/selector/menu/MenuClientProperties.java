package feature.selector.menu;

/**
 * The client properties that mark the menus of the selectors.
 */
public final class MenuClientProperties {
    /** Set on a popup menu whose items the feature selector shows and hides. */
    public static final String SELECTOR_MENU = "SelectorMenu";

    private MenuClientProperties() {
    }
}
