package veldaren.layout;

/**
 * The font size that the gap of a line layout is given for.
 */
public enum LineScaleAwareLayout$Type
{
    REGULAR
}
