package jclient;

/**
 * A row that stands for itself in a tree of rows: it has no children of its own.
 */
public interface PlainRow extends jtable.row.PlainRow {
}
