package jclient;

/** Visits the rows of a table one by one. */
public interface RowVisitor {
    void visitRow(ClientContext row);
}
