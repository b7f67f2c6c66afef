package jclient;

/**
 * The table that a column renderer works for.
 */
public interface TableContext {
}
