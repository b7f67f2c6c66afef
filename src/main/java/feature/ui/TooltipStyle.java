package feature.ui;

/**
 * How a tooltip looks.
 */
public enum TooltipStyle {
    /** The tooltip of the look and feel. */
    DEFAULT
}
