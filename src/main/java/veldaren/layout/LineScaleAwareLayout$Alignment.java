package veldaren.layout;

/**
 * The side of the container that a line layout keeps to.
 */
public enum LineScaleAwareLayout$Alignment
{
    LEFT,
    RIGHT
}
