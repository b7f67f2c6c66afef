package scanner.sidecar.vehicle;

/**
 * The sort a scanner column can give its results.
 */
public enum SortType {
    NO_SORT,
    ASCENDING,
    DESCENDING,
    BOTH
}
