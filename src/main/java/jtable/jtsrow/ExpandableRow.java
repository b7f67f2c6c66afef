package jtable.jtsrow;

/**
 * A row that can be expanded to show an inline panel below it.
 */
public interface ExpandableRow {
}
