package jclient;

/**
 * Takes the net liquidation value of each queried account.
 */
public interface AccountValuesCallback {
    void execute(AccountValuesMap values);
}
