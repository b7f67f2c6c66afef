package portfolio.model;

import java.util.HashMap;
import java.util.Map;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jclient.AccountAmountMap;
import jclient.AccountValueMap;
import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Values model portfolios for one user session: it keeps the contracts that its requests
 * resolved and runs its tasks on the session's task queue. Once a service for a newer session
 * exists, the older one counts as expired and the requests still pending for it are dropped.
 */
public class ValuationService {

    private static ValuationService s_instance;

    private final String m_userId;
    private final String m_sessionId;
    private final Map<Integer, MarketDataContract> m_contracts = new HashMap<Integer, MarketDataContract>();

    ValuationService(String userId, String sessionId) {
        m_userId = userId;
        m_sessionId = sessionId;
        synchronized (ValuationService.class) {
            s_instance = this;
        }
    }

    /** The service of the current session: the one created last, or one for the current user. */
    static synchronized ValuationService getInstance() {
        if (s_instance == null) {
            s_instance = new ValuationService(AppContext.getInstance().getUser().getUserId(), null);
        }
        return s_instance;
    }

    /** The service of the current session, for the tools that compare its snapshots. */
    public static ValuationService current() {
        return getInstance();
    }

    /**
     * Stops the service: it counts as expired from now on, so the requests still pending for it
     * are dropped, and the contracts it resolved are forgotten.
     */
    public void stop() {
        synchronized (ValuationService.class) {
            if (s_instance == this) {
                s_instance = null;
            }
        }
        synchronized (m_contracts) {
            m_contracts.clear();
        }
        log("stopped " + m_userId + "/" + m_sessionId);
    }

    static AppContext getServiceContext() {
        return AppContext.getInstance();
    }

    static void log(String message) {
        ErrorLog.log("ValuationService " + message);
    }

    /** Expired once a service for a newer session was created. */
    static synchronized boolean isExpired(ValuationService service) {
        return s_instance != service;
    }

    static void addContract(ValuationService service, MarketDataContract contract) {
        synchronized (service.m_contracts) {
            service.m_contracts.put(contract.getConid(), contract);
        }
    }

    static void accessExecute(ValuationService service, Runnable task) {
        if (isExpired(service)) {
            return;
        }
        AppContext.getInstance().post(task);
    }

    /** The amount of the currency in the session's base currency. */
    double convertToBase(double amount, String currency) {
        return AppContext.getInstance().getCurrencyConverter().toBase(amount, currency);
    }

    /**
     * Values the model in each account of the session that holds it: the net liquidation of the
     * account's part in the model. The callback hears the values by account and model.
     */
    void requestValuation(String model, Callback<AccountAmountMap> callback) {
        AppContext app = AppContext.getInstance();
        AccountAmountMap values = new AccountAmountMap();
        for (String account : app.accountIds(null, false)) {
            if (app.getModelManager().getModelsForAccount(account).contains(model)) {
                AccountSpec spec = new AccountSpec(account, model);
                values.put(spec, Double.valueOf(app.getAccountModel().forSpec(spec).valueForKey("NetLiquidation")));
            }
        }
        log("valued " + model + " for " + m_userId + ": " + values);
        callback.execute(values);
    }

    /** Loads the positions of the account's ideal model, the one that a repair funds. */
    void loadIdealModel(String account, ModelPositionsCallback callback) {
        loadPositions(new SnapshotRequest(new AccountSpec(account), true), callback);
    }

    /** Loads the positions of the whole account. */
    void loadModel(String account, ModelPositionsCallback callback) {
        loadPositions(new SnapshotRequest(new AccountSpec(account), false), callback);
    }

    private void loadPositions(final SnapshotRequest request, final ModelPositionsCallback callback) {
        AppContext.getInstance().getServices().getSnapshotService().request(request, new Callback<PositionItem>() {
            @Override
            public void execute(PositionItem positions) {
                final PortfolioSnapshot loaded = new PortfolioSnapshot(null, null, positions, null, null);
                accessExecute(ValuationService.this, new Runnable() {
                    @Override
                    public void run() {
                        if (request.isIdeal()) {
                            callback.onIdealModel(loaded);
                        } else {
                            callback.onModel(loaded);
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads the positions and cash of the named account as a snapshot, valued with the account's
     * net liquidation; the callback hears it on the task queue.
     */
    public void load(final String portfolioName, final Callback<PortfolioSnapshot> callback) {
        final AccountSpec spec = new AccountSpec(portfolioName);
        AppContext.getInstance().getServices().getSnapshotService().request(new SnapshotRequest(spec, false), new Callback<PositionItem>() {
            @Override
            public void execute(PositionItem positions) {
                AccountValueMap nlv = new AccountValueMap();
                nlv.put(spec, Double.valueOf(AppContext.getInstance().getAccountModel().forSpec(spec).valueForKey("NetLiquidation")));
                final PortfolioSnapshot loaded = new PortfolioSnapshot(new AccountSession(portfolioName), nlv, positions,
                        new AccountCashMap(), null);
                accessExecute(ValuationService.this, new Runnable() {
                    @Override
                    public void run() {
                        callback.execute(loaded);
                    }
                });
            }
        });
    }

    /** Loads the data of the model in the account; the callback hears it on the task queue. */
    static void requestModel(final ValuationService service, final AccountSpec spec, final Callback<ModelData> callback) {
        AppContext.getInstance().getServices().getSnapshotService().request(new SnapshotRequest(spec, false), new Callback<PositionItem>() {
            @Override
            public void execute(PositionItem positions) {
                final ModelData data = new ModelData(spec, positions,
                        AppContext.getInstance().getAccountModel().forSpec(spec).valueForKey("NetLiquidation"));
                accessExecute(service, new Runnable() {
                    @Override
                    public void run() {
                        callback.execute(data);
                    }
                });
            }
        });
    }

    @Override
    public String toString() {
        return "ValuationService " + m_userId + "/" + m_sessionId;
    }
}
