package veldaren.wintab;

/**
 * A part that a window tab context adds to its tab.
 */
public interface TabExtension {
}
