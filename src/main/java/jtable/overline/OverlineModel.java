package jtable.overline;

import javax.swing.table.TableModel;

/**
 * Creates and keeps the overlines of the rows of a table.
 */
public interface OverlineModel<R> {

    /** The overline already made for the row, or null. */
    OverlineComponent findOverline(TableModel model, R row);

    /** A new overline for the row, or null when the row has none. */
    OverlineComponent createOverline(TableModel model, R row);

    void removeOverline(R row);

    /** Whether the row has an overline. */
    default boolean hasOverline(R row) {
        return findOverline(null, row) != null;
    }
}
