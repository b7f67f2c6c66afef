package jclient;

/**
 * A part, such as a column, that may be required: a required one cannot be removed.
 */
public interface Requirable {
    boolean isRequired();
}
