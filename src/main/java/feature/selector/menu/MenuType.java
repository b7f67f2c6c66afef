package feature.selector.menu;

/**
 * The kind of menu an action was started from.
 */
public enum MenuType {
    /** A menu of the window the action belongs to. */
    DEFAULT
}
