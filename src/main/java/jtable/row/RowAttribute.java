package jtable.row;

/**
 * An attribute of a row that a display source describes and formats.
 */
public enum RowAttribute {
    /** The contract shown in the contract column. */
    CONTRACT_COLUMN_ATTRIBUTE
}
