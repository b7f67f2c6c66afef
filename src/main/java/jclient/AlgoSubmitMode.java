package jclient;

/**
 * How an algo order is submitted.
 */
public enum AlgoSubmitMode {
    /** As the user's algo settings say. */
    DEFAULT
}
