package jclient;

/**
 * Takes a value per account.
 */
public interface AccountValueMapCallback {
    void execute(AccountValueMap values);
}
