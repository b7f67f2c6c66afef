package jclient;

/**
 * Told when the models of the session change.
 */
public interface ModelListener {
}
