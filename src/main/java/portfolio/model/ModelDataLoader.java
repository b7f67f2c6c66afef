package portfolio.model;

import jalrotor.AccountBalance;
import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.BalanceList;
import jfix.PositionTransfer;
import jfix.TransferKind;

import jutils.async.ResultCallback;

import talrenex.PositionCalculator;

/**
 * Reads the positions and cash of the account of a repair and hands them to the listener as the
 * transfers that fund its ideal model from the core model: a position transfer for each contract
 * held, valued at its market price, and a cash transfer for each currency.
 */
class ModelDataLoader {
    static final String SOURCE_MODEL = "Core";
    /** The balance that sums the account's currencies in its base currency, not a currency of its own. */
    static final String BASE = "BASE";

    final IdealModelRepair repair;
    final Callback<List<PositionTransfer>> listener;

    ModelDataLoader(IdealModelRepair repair, Callback<List<PositionTransfer>> listener) {
        this.repair = repair;
        this.listener = listener;
        final String account = IdealModelRepair.getAccountNameOf(repair);
        AppContext.getInstance().getServices().getAccountDataProcessor().requestAccountData(new AccountSpec(account),
                new ResultCallback<PositionCalculator>() {
                    @Override
                    public void onResult(PositionCalculator positions) {
                        ModelDataLoader.this.listener.execute(toTransfers(account, positions));
                    }
                });
    }

    private static List<PositionTransfer> toTransfers(String account, PositionCalculator positions) {
        AppContext app = AppContext.getInstance();
        List<PositionTransfer> transfers = new ArrayList<PositionTransfer>();
        for (Integer conid : positions.getConids()) {
            int quantity = (int) Math.round(positions.quantity(conid));
            MarketDataContract contract = MarketDataContract.forConid(conid);
            if (quantity == 0) {
                continue;
            }
            double price = positions.getMarketValue(conid) / quantity / Math.max(1, contract.getMultiplier());
            transfers.add(new PositionTransfer(account, account, SOURCE_MODEL, contract, quantity, price,
                    TransferKind.POSITION, -1));
        }
        BalanceList balances = app.getAccountModel().getBalances(account);
        if (balances != null) {
            for (AccountBalance balance : balances) {
                if (BASE.equals(balance.getCurrency())) {
                    continue;
                }
                transfers.add(new PositionTransfer(account, account, SOURCE_MODEL, balance.getCurrency(),
                        balance.getAmount(), -1));
            }
        }
        return transfers;
    }
}
