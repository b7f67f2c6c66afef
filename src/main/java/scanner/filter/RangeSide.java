package scanner.filter;

/**
 * The end of a range a field stands for.
 */
public enum RangeSide {
    LEFT,
    RIGHT
}
