package veldaren.wintab;

/**
 * The search parameters of a window tab.
 */
public interface SearchParams extends WintabContext {
}
