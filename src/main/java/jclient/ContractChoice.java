package jclient;

/**
 * The contracts that a selector offers the user to choose from.
 */
public interface ContractChoice {
}
