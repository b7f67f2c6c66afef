package trader.rebalance.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;

import talrenex.ValueUnit;

/**
 * The net liquidation of each account of the last query.
 */
class AccountDataStore {

    private final Map<AccountSpec, NetLiquidation> netLiqs = new ConcurrentHashMap<>();

    /** @param initial the values to start with, or null */
    AccountDataStore(Map<AccountSpec, NetLiquidation> initial) {
        if (initial != null) {
            netLiqs.putAll(initial);
        }
    }

    /** The net liquidation of the account, or NetLiquidation.UNLIMITED while it is not known. */
    static NetLiquidation getNetLiq(AccountDataStore store, AccountSpec account) {
        NetLiquidation netLiq = store.netLiqs.get(account);
        return netLiq != null ? netLiq : NetLiquidation.UNLIMITED;
    }

    static void setNetLiq(AccountDataStore store, AccountSpec account, NetLiquidation netLiq) {
        store.netLiqs.put(account, netLiq);
    }

    /** The total of the known net liquidations in the base currency; MAX_VALUE while none is known. */
    static double getValue(AccountDataStore store, ValueUnit unit) {
        double total = 0;
        boolean known = false;
        for (NetLiquidation netLiq : store.netLiqs.values()) {
            if (netLiq.isValid()) {
                total += netLiq.getBaseValue();
                known = true;
            }
        }
        return known ? total : Double.MAX_VALUE;
    }
}
