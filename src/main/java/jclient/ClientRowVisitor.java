package jclient;

/**
 * Visits the rows it is applied to. Implementations override {@link #apply} or {@link #visit};
 * a row of data applied to goes to visit, and visit runs apply.
 */
public interface ClientRowVisitor {
    default void apply(ClientContext row) {
        visit(row);
    }

    default void visit(RowData row) {
        if (row instanceof ClientContext) {
            apply((ClientContext) row);
        }
    }
}
