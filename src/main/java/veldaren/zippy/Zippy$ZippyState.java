package veldaren.zippy;

/**
 * State of a ZippyPanel; setState maps COLLAPSED to ratio 0, EXPANDED to 1.
 */
public enum Zippy$ZippyState {
    EXPANDED,
    COLLAPSED
}
