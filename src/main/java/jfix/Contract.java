package jfix;

/**
 * A contract as the protocol layer sees it; the client's contract classes are contracts.
 */
public interface Contract
{
}
