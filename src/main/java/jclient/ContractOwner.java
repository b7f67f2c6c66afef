package jclient;

/**
 * Something that holds contracts: it adopts each contract that it keeps and releases it again
 * when it lets go.
 */
public interface ContractOwner {
}
