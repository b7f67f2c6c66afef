package portfolio.model;

import java.util.HashMap;

import jalrotor.def.AccountSpec;

/**
 * The cash balances of each account of a model. Its values are CashBalances, which get returns
 * as such.
 */
class AccountCashMap extends HashMap<AccountSpec, CashAmounts> {

    @Override
    public CashBalances get(Object account) {
        CashAmounts cash = super.get(account);
        if (cash == null || cash instanceof CashBalances) {
            return (CashBalances) cash;
        }
        CashBalances balances = new CashBalances();
        balances.putAll(cash);
        return balances;
    }
}
