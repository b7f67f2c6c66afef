package jclient;

/**
 * A row of a page's table.
 */
public interface TableRow extends jtable.row.TableRow {
}
