package jcolumn.model;

/**
 * A column whose value is computed from a contract of the row.
 */
public interface ContractColumn {
}
