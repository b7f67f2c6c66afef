package jclient;

/**
 * Marks an object that watches a contract. A contract keeps its observers while they are
 * registered, so that it stays in use as long as one of them watches it.
 */
public interface ContractObserver {
}
