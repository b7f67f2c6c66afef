package jclient;

import java.util.Collection;

import jalrotor.AccountBalance;
import jalrotor.def.AccountSpec;

import jfix.BalanceList;
import jfix.CurrencyBalances;
import jfix.CurrencyPositions;

/**
 * Answers the cash balances of accounts by currency, as the server last sent them.
 */
public class CurrencyPositionService {
    /** The balance that the account summary gives in the base currency, beside the others. */
    private static final String BASE = "BASE";

    public void request(Collection<AccountSpec> accounts, CurrencyPositionsListener listener) {
        AccountModel model = AppContext.getInstance().getAccountModel();
        CurrencyPositions positions = new CurrencyPositions();
        int done = 0;
        for (AccountSpec spec : accounts) {
            BalanceList balances = model.getBalances(spec.getAccountId());
            CurrencyBalances cash = new CurrencyBalances();
            if (balances != null) {
                for (AccountBalance balance : balances) {
                    if (!BASE.equals(balance.getCurrency())) {
                        cash.put(balance.getCurrency(), Double.valueOf(balance.getAmount()));
                    }
                }
            }
            positions.putBalances(spec, cash);
            listener.onProgress(++done, accounts.size());
        }
        listener.onCurrencyPositions(positions);
    }
}
