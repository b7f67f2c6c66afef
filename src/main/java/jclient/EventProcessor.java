package jclient;

/**
 * Processes the answer to a security definition request that a dialog sent.
 */
public interface EventProcessor extends ProcessListener {
}
