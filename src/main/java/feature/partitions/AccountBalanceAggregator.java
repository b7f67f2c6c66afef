/*
 * Sums the net liquidation values of a set of accounts and reports the sum to an AccountValueCache
 * under one combined account. The constructor seeds the balance map with cached values that are
 * valid, then subscribes one AccountLoadCallback per account through
 * PartitionContext.accountData(). A total is reported only when every account has an entry in the
 * map. The static helpers give package code access to the map and let it trigger a recompute, an
 * error report or unsubscription. Updates keep arriving until triggerUnsubscribe is called.
 */
package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import jfix.BalanceList;

import jutils.ErrorLog;
import jutils.async.ResultCallback;

/**
 * Keeps the net liquidation value of each account, subscribes to their updates and
 * reports the total of the valid values.
 */
final class AccountBalanceAggregator {

    /**
     * One listener per account, kept so that unsubscribeAll can pass the same instance back when
     * it unsubscribes.
     */
    private final HashMap<AccountSpec, ResultCallback<BalanceList>> subscriptions;
    /**
     * Last known value per account; while any account is missing here, no total is reported.
     */
    private final Map<AccountSpec, Double> balances;
    /**
     * Copied into a set, so duplicate specs collapse to one and later changes to the caller's
     * collection have no effect here.
     */
    private final Collection<AccountSpec> accounts;
    /**
     * The combined account that the total is reported under.
     */
    private final AccountSpec account;
    final AccountValueCache manager;


    private AccountBalanceAggregator( AccountValueCache balanceManager, final AccountSpec m_account, Collection<AccountSpec> m_accounts) {
        super();
        balances = new HashMap<>();
        subscriptions = new HashMap<>();
        account = m_account;
        accounts = new HashSet<>(m_accounts);
        manager = balanceManager;
        // Runs last, after the map fields exist, because subscribeAll fills balances and
        // subscriptions.
        subscribeAll();
    }

    /**
     * The marker argument is not read; the call only forwards to the private constructor.
     */
    AccountBalanceAggregator(AccountValueCache balanceManager, AccountSpec m_account, Collection<AccountSpec> m_accounts, AccessMarker marker) {
        this(balanceManager, m_account, m_accounts);
    }

    private void subscribeAll() {

        // Keep the cached values that are already valid, then subscribe every account.
        for (AccountSpec spec : accounts) {
            // Seeding from the cache lets a total be computed before any update arrives, as long
            // as every account has a valid cached value.
            final double cachedNLV = AccountValueCache.getAccountValue(spec);
            if (ErrorLog.isValid(cachedNLV)) {
                balances.put(spec, cachedNLV);
            }
        }

        // Subscribing comes after seeding, so a callback that fires at once already sees the
        // cached values.
        for (AccountSpec spec : accounts) {
            final ResultCallback<BalanceList> accountCallback = createListener(spec);
            subscriptions.put(spec, accountCallback);
            PartitionContext.accountData().subscribe(spec, accountCallback);
        }

    }

    private void unsubscribeAll() {
        for (AccountSpec acct : subscriptions.keySet()) {
            final ResultCallback<BalanceList> listener = subscriptions.get(acct);
            PartitionContext.accountData().unsubscribe(acct, listener);
        }
        // After clearing, a second call finds nothing to unsubscribe.
        subscriptions.clear();
    }

    private ResultCallback<BalanceList> createListener(final AccountSpec spec) {
        return new AccountLoadCallback(this, spec);
    }

    /**
     * The method returns without reporting if any account has no entry, while entries that are
     * present but invalid add nothing. With A=100 and B=invalid it reports 100; with A=100 and B
     * missing it reports nothing.
     */
    private void computeTotal() {
        double totalNLV = 0 ;
        for (AccountSpec spec : accounts) {
            final Double accountNLV = balances.get(spec);
            if (accountNLV == null) {
                return;
            }
            if (ErrorLog.isValid(accountNLV)) {
                totalNLV += balances.get(spec);
            }
        }
        manager.onValue(account, Double.valueOf(totalNLV));
    }

    private void reportError(final Throwable error) {
        manager.onError(account, error);
    }

    static void triggerUnsubscribe(AccountBalanceAggregator aggregator) {
        aggregator.unsubscribeAll();
    }

    static Map getBalances(AccountBalanceAggregator aggregator) {
        return aggregator.balances;
    }

    static void triggerCompute(AccountBalanceAggregator aggregator) {
        aggregator.computeTotal();
    }

    static void triggerReportError(AccountBalanceAggregator aggregator, Throwable error) {
        aggregator.reportError(error);
    }

}
