package jclient;

/**
 * Why rows or orders are cancelled: cut from a page, or cancelled before they went out.
 */
public enum CancelSource$CancelTag {
    /** The rows were cut from a page. */
    CUT,
    /** The order was cancelled before it was sent. */
    INW
}
