package veldaren.plaf;

/**
 * The styles of captioned borders.
 */
public enum CaptionStyle
{
    /** The caption at the top left, over a thin line. */
    DEFAULT
}
