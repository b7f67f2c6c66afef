package jclient;

/**
 * A row as it is shown, for the columns that take a value from it.
 */
public interface DisplayRow {
}
