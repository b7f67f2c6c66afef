package jclient;

/**
 * Tells which rows a page takes.
 */
public interface PageRowFilter {
    boolean accepts(RowData row);
}
