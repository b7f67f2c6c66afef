package jtable.basic;

/**
 * The table of a page, as an exporter reads it.
 */
public interface PageTable {
}
