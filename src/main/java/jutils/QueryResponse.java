package jutils;

/**
 * The answer to a query for contracts; its class tells what it holds.
 */
public interface QueryResponse {
}
