package jclient;

/**
 * A message of the server to a feature.
 */
public interface Message {
}
