package veldaren.plaf;

/**
 * The styles of section borders.
 */
public enum BorderStyles
{
    /** A plain title over the section, with a line under the title only. */
    PLAIN
}
