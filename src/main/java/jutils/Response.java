package jutils;

/**
 * The answer to a request; its class tells what it holds.
 */
public interface Response {
}
