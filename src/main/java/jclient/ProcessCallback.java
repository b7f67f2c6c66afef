package jclient;

/**
 * Processes the answer to a contract definition request.
 */
public interface ProcessCallback extends ProcessListener {
}
