package jcolumn;

/**
 * Gives the tags of a table's rows to the columns that show them.
 */
public interface TagProvider {
}
