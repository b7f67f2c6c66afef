package jtable.row;

/**
 * A row under which child rows are shown.
 */
public interface ChildRowOwner {
}
