package jclient;

/**
 * A row of a table that stands for a contract and can be refreshed.
 */
public interface RowItem {
    Contract2 getContract();

    void refresh();
}
