package veldaren.wintab;

/**
 * The context of a window tab that keeps its own content and search parameters.
 */
public interface TabContext extends WindowTabContext {
}
