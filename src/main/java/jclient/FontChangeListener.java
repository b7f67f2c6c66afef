package jclient;

/**
 * A listener of the application's font that a window registers for its own font type.
 */
public interface FontChangeListener extends FontListener {
}
