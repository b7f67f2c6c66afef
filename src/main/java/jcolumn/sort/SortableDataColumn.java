package jcolumn.sort;

/**
 * A column whose rows can be sorted continuously by the controller, with the comparator it supplies.
 */
public interface SortableDataColumn extends ComparatorProvider {
}
