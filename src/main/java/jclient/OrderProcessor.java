package jclient;

/** Receives the security definitions that the lookup of an order's contract returned, or the error that ended it. */
public interface OrderProcessor extends SecDefProcessor {
}
