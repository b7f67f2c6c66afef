package jclient;

/**
 * Where a contract lookup was started, such as a field the user typed a symbol in.
 */
public interface LookupSource {
}
