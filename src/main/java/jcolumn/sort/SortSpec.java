package jcolumn.sort;

/**
 * How a table's rows are sorted.
 */
public interface SortSpec extends SortingService {
}
