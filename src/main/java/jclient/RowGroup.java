package jclient;

/**
 * A row that groups the rows below it in a tree table.
 */
public interface RowGroup {

    /** True while the rows of the group are shown. */
    boolean isOpen();
}
