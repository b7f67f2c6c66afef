package jutils;

/**
 * A source of data that can be subscribed to.
 */
public interface Feed {
}
