package jclient;

/**
 * A hold on a connection of the session; it is given back when the work that needed it is done.
 */
public interface ConnectionHandle {
}
