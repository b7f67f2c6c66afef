package jclient;

/**
 * An order of the session.
 */
public interface Order {
    /** True once the order is filled, cancelled or rejected. */
    boolean isDone();
}
