package jclient;

/**
 * Takes the contract definitions that answer a request.
 */
public interface SecDefCallback extends ProcessListener {
}
