package jclient;

/**
 * The server's answer to a request for the contracts of a ticker, handed on with the contracts
 * that it named.
 */
public interface TickerResponse {
}
