package jclient;

/**
 * Gives the value of a field of a row.
 */
public interface ValueSource {
    double getValue(ClientContext row);
}
