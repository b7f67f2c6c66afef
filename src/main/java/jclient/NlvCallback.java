package jclient;

/**
 * Takes the net liquidation value of the accounts.
 */
public interface NlvCallback {
    void execute(AccountsNlv nlv);
}
