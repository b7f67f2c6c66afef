package feature.models.checkbalance;

import jalrotor.def.AccountSpec;
import jalrotor.position.PositionEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.Message;
import jclient.MessageHandler;

import jfix.AccountPositions;

import jutils.async.ResultCallback;

import portfolio.PortfolioPosition;
import portfolio.Position;
import portfolio.model.GlobalPosition;

import talrenex.PositionCalculator;

/**
 * Checks whether the accounts of an allocation model hold its instruments in balance. It reads the
 * model's global position over all its accounts, then the positions of each account in turn; once
 * all are in, it reports the instrument that needs a rebalance and the account that deviates most
 * from the model, or that the accounts are balanced.
 */
class CheckBalanceModel
{
    /** Hears the steps, the result and the failure of a check. */
    interface Listener
    {
        void onProgress(ProgressStep step);

        void onResult(String result);

        void onFailure();
    }

    private final String modelId;
    private final Listener listener;
    private final BalanceState state = new BalanceState();
    private final RefreshCommand refreshCommand = new RefreshCommand(this);
    private final List<AccountSpec> accounts = new ArrayList<AccountSpec>();
    private BalanceRegistry registry;
    private int next;

    CheckBalanceModel(String modelId, Listener listener)
    {
        this.modelId = modelId;
        this.listener = listener;
    }

    /** The handler that starts the check again when a message of the server comes. */
    MessageHandler getRefreshCommand()
    {
        return refreshCommand;
    }

    /** Starts the check with the accounts that hold the model now. */
    void start()
    {
        AppContext session = CheckBalance.getSession();
        accounts.clear();
        for (String account : session.accountIds(null, false)) {
            if (session.getModelManager().getModelsForAccount(account).contains(modelId)) {
                accounts.add(new AccountSpec(account, modelId));
            }
        }
        registry = new BalanceRegistry(modelId);
        next = 0;
        BalanceState.setPosition(state, null);
        CheckBalance.log("Check model %s in %s accounts", new Object[]{modelId, accounts.size()});
        listener.onProgress(ProgressStep.PROCESSING_MODEL);
        requestGlobalPosition(new GlobalPositionCallback(this));
    }

    /**
     * The model's positions summed over its accounts; the callback hears null when no account
     * holds the model.
     */
    private void requestGlobalPosition(final Callback<GlobalPosition> callback)
    {
        if (accounts.isEmpty()) {
            callback.execute(null);
            return;
        }
        final Map<Integer, double[]> held = Collections.synchronizedMap(new HashMap<Integer, double[]>());
        final AtomicInteger pending = new AtomicInteger(accounts.size());
        for (AccountSpec spec : accounts) {
            requestAccount(spec, new ResultCallback<PositionCalculator>() {
                @Override
                public void onResult(PositionCalculator positions)
                {
                    for (Integer conid : positions.getConids()) {
                        synchronized (held) {
                            double[] sums = held.get(conid);
                            if (sums == null) {
                                sums = new double[2];
                                held.put(conid, sums);
                            }
                            sums[0] += positions.quantity(conid);
                            sums[1] += positions.getMarketValue(conid);
                        }
                    }
                    if (pending.decrementAndGet() == 0) {
                        callback.execute(new ModelPosition(modelId, toPositions(held)));
                    }
                }
            });
        }
    }

    private static List<Position> toPositions(Map<Integer, double[]> held)
    {
        List<Position> positions = new ArrayList<Position>();
        synchronized (held) {
            for (Map.Entry<Integer, double[]> entry : held.entrySet()) {
                MarketDataContract contract = MarketDataContract.forConid(entry.getKey());
                if (entry.getValue()[0] != 0) {
                    positions.add(new PortfolioPosition(contract, entry.getValue()[0], entry.getValue()[1]));
                }
            }
        }
        return positions;
    }

    /** The account's positions, answered on the session's dispatcher. */
    private void requestAccount(AccountSpec spec, final ResultCallback<PositionCalculator> callback)
    {
        CheckBalance.getSession().getServices().getAccountDataProcessor().requestAccountData(spec,
            new ResultCallback<PositionCalculator>() {
                @Override
                public void onResult(final PositionCalculator positions)
                {
                    CheckBalance.getSession().getDispatcher().dispatch(new Runnable() {
                        @Override
                        public void run()
                        {
                            callback.onResult(positions);
                        }
                    });
                }
            });
    }

    private void requestPositions(AccountSpec spec, final Callback<AccountPositions> callback)
    {
        requestAccount(spec, new ResultCallback<PositionCalculator>() {
            @Override
            public void onResult(PositionCalculator positions)
            {
                AccountPositions held = new AccountPositions();
                for (Integer conid : positions.getConids()) {
                    held.put(new PositionEntry(MarketDataContract.forConid(conid), positions.quantity(conid)));
                }
                callback.execute(held);
            }
        });
    }

    /** Asks for the positions of the next account, or reports the result after the last one. */
    private void requestNext()
    {
        if (next < accounts.size()) {
            AccountSpec spec = accounts.get(next++);
            listener.onProgress(ProgressStep.PROCESSING_MODEL.increment());
            requestPositions(spec, new PositionCallback(this, spec));
            return;
        }
        GlobalPosition position = BalanceState.getPosition(state);
        double quantity = 0;
        for (Position each : position.getPositions()) {
            quantity += each.getQuantity();
        }
        BalanceState.setBalance(state, quantity);
        BalanceCalculator best = registry.findBest(BalanceState.getBalance(state), position);
        listener.onProgress(ProgressStep.NONE);
        if (best == null || best.getBestSpec() == null) {
            listener.onResult("The accounts of " + modelId + " are in balance");
            return;
        }
        listener.onResult(best.instrumentInfo.getSymbol() + " needs a rebalance: " + best.getBestSpec().getAccountId()
            + " holds " + best.getBestAmount());
    }

    /** Adds the account's positions in each instrument of the global position. */
    private boolean record(AccountPositions positions, AccountSpec spec)
    {
        GlobalPosition global = BalanceState.getPosition(state);
        if (global == null) {
            listener.onFailure();
            return false;
        }
        int recorded = 0;
        for (Position position : global.getPositions()) {
            if (registry.addPosition(position, spec, positions)) {
                recorded++;
            }
        }
        CheckBalance.log("Recorded %s positions of %s", new Object[]{recorded, spec});
        return true;
    }

    static Listener getFailureListener(CheckBalanceModel model)
    {
        return model.listener;
    }

    static BalanceState getState(CheckBalanceModel model)
    {
        return model.state;
    }

    static void processNext(CheckBalanceModel model)
    {
        model.requestNext();
    }

    static boolean recordPositions(CheckBalanceModel model, AccountPositions positions, AccountSpec spec)
    {
        return model.record(positions, spec);
    }

    static void handleRefresh(CheckBalanceModel model, Message message)
    {
        CheckBalance.log("Check model %s again", new Object[]{model.modelId});
        model.start();
    }

    /** The positions of the model over all its accounts, in the session's base currency. */
    private static final class ModelPosition implements GlobalPosition
    {
        private final String model;
        private final List<Position> positions;

        ModelPosition(String model, List<Position> positions)
        {
            this.model = model;
            this.positions = positions;
        }

        @Override
        public String getAccount()
        {
            return model;
        }

        @Override
        public List<Position> getPositions()
        {
            return positions;
        }

        @Override
        public String getCurrency()
        {
            return CheckBalance.getSession().getAccountInfo().getBaseCurrency();
        }
    }
}
