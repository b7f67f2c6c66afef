package portfolio.model;

import jalrotor.AccountBalance;
import jalrotor.def.AccountSpec;

import jalrotor.models.Callback;

import jclient.AppContext;

import jfix.BalanceList;

import jutils.async.ResultCallback;

import talrenex.PositionCalculator;

/**
 * Answers the position snapshots of accounts: the positions and cash that the session holds for
 * the account, or for its ideal model, once the account's balances are known.
 */
public class SnapshotService {
    static final String IDEAL_MODEL = "Core";

    /** The callback hears the snapshot as a position item. */
    void request(final SnapshotRequest request, final Callback<PositionItem> callback) {
        final AccountSpec spec = request.isIdeal()
                ? new AccountSpec(request.getAccount().getAccountId(), IDEAL_MODEL) : request.getAccount();
        final AppContext app = AppContext.getInstance();
        app.getServices().getAccountDataProcessor().requestAccountData(spec, new ResultCallback<PositionCalculator>() {
            @Override
            public void onResult(PositionCalculator positions) {
                AccountSnapshot snapshot = new AccountSnapshot(spec, request.toString(), true);
                for (Integer conid : positions.getConids()) {
                    int quantity = (int) Math.round(positions.quantity(conid));
                    if (quantity != 0) {
                        snapshot.getPositions().put(conid, quantity);
                    }
                }
                BalanceList balances = app.getAccountModel().getBalances(spec.getAccountId());
                if (balances != null) {
                    for (AccountBalance balance : balances) {
                        if (!"BASE".equals(balance.getCurrency())) {
                            snapshot.getCash().put(balance.getCurrency(), balance.getAmount());
                        }
                    }
                }
                callback.execute(new PositionItem(snapshot));
            }
        });
    }
}
