package jconnection.service;

/**
 * The server a query goes to.
 */
public enum ServiceKind {
    /** The historical market data server. */
    HMDS
}
