package jclient;

/**
 * How a column writes out its values.
 */
public interface DisplayFormat {
}
