package feature.configure;

import jclient.AppContext;

import jutils.ErrorLog;

/**
 * The configuration of an account as the user sees it.
 */
public final class AccountConfig {

    private final String accountId;

    private AccountConfig(String accountId) {
        this.accountId = accountId;
    }

    public static AccountConfig forAccount(String accountId) {
        return new AccountConfig(accountId);
    }

    /** The alias that the user gave the account, or its id when it has none. */
    public String getTitle() {
        String alias = AppContext.getInstance().model().aliases().aliasOf(accountId);
        return ErrorLog.isBlank(alias) ? accountId : alias;
    }
}
