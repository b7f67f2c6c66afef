package jcolumn;

/**
 * A column that shows values of the row's underlying rather than of its contract.
 */
public interface UnderlyingColumn {
}
