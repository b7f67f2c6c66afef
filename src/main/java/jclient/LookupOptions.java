package jclient;

/**
 * How the answer to a contract lookup is to be used: whether it is shown for the user to choose
 * from or taken at once.
 */
public interface LookupOptions {
}
