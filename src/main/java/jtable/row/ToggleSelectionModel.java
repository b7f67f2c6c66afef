package jtable.row;

/**
 * A model of the rows ticked in a table.
 */
public interface ToggleSelectionModel {

    /**
     * Where a selection change comes from.
     */
    public enum Source {
        /** The user ticked or unticked a row. */
        USER,
        /** The program changed the selection. */
        PROGRAM
    }
}
