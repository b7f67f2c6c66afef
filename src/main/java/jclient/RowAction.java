package jclient;

/**
 * An action applied to each row of a table. Implementations override either {@link #apply} or
 * {@link #accept}; each of the two runs the other, so both names reach the implementation.
 */
public interface RowAction {
    default void apply(ClientContext row) {
        accept(row);
    }

    default void accept(ClientContext row) {
        apply(row);
    }
}
