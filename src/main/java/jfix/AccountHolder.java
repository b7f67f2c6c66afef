package jfix;

/**
 * Holds the account that the account set listeners are told of by the update and subscription
 * tasks.
 */
class AccountHolder {
    private final String m_accounts;

    AccountHolder(String accounts) {
        m_accounts = accounts;
    }

    static String getAccounts(AccountHolder holder) {
        return holder.m_accounts;
    }
}
