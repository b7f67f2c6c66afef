package feature.selector.menu;

/**
 * The looks of the attention popups of the selector menus.
 */
public enum AttentionStyles {
    /** The yellow note under its component. */
    DEFAULT
}
