package jclient;

/**
 * An item of a list that stands for one contract, known by its contract id.
 */
public interface ContractItem {
    int conid();
}
