package jclient.order;

/**
 * Which orders an order cancels when it fills.
 */
public enum OcoScope {
    /** The order is on its own. */
    NONE,
    /** The orders were put together by hand; each fills independently of the others. */
    MANUAL_OCO_INDEPENDENT
}
