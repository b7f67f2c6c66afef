package jtable.row;

/**
 * A row that stands for an account.
 */
public interface AccountRow {

    String getAccountId();
}
