package jclient;

/**
 * Gives the value of a field of a row.
 */
public interface ValueSource {
    /** The field's value for the row; Double.MAX_VALUE when it has none. */
    double getNumericValue(ClientContext row);
}
