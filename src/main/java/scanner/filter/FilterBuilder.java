package scanner.filter;

/**
 * Holds the query that the filter panels of a sidecar build.
 */
public abstract class FilterBuilder implements FilterHolder {
}
