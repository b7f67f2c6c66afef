package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.AccountValueMap;
import jclient.AccountsNlv;
import jclient.AppContext;
import jclient.MarketDataContract;

import jfa.models.Model;

import jfix.AccountResponse;

import jutils.ErrorLog;

import portfolio.AccountEntry;
import portfolio.PortfolioPosition;

/**
 * The investment of one model: the executors of its accounts, the contracts and deliverable
 * values it learned, and the answers of the account requests it sent. Its tasks run on the
 * session's task queue.
 */
class AccountSession extends DesktopBroadcaster {

    private final String m_name;
    private final Map<Integer, MarketDataContract> m_contracts = new HashMap<Integer, MarketDataContract>();
    private final Map<Integer, Double> m_dlvPerContract = new HashMap<Integer, Double>();
    private final Map<AccountSpec, AccountResponse> m_responses = new HashMap<AccountSpec, AccountResponse>();
    private PositionItem m_target;
    private boolean m_stopped;
    private boolean m_aborted;

    private final ModelView m_modelView;
    private final SummaryView m_summaryView;

    AccountSession(String name) {
        this(name, null, null);
    }

    AccountSession(String name, ModelView modelView, SummaryView summaryView) {
        m_name = name;
        m_modelView = modelView;
        m_summaryView = summaryView;
    }

    ModelView getModelView() {
        return m_modelView;
    }

    SummaryView getSummaryView() {
        return m_summaryView;
    }

    /** The plan goes to the callback unless the session stopped. */
    static void onPlanResult(AccountSession session, PlanResult result, Callback callback) {
        session.log("plan result %s", result);
        if (!session.m_stopped) {
            callback.execute(result);
        }
    }

    String getName() {
        return m_name;
    }

    void log(String format, Object... args) {
        ErrorLog.log(m_name + ": " + (args.length == 0 ? format : String.format(format, args)));
    }

    /**
     * Runs the task on the session's task queue; a failing task is logged and does not stop the
     * queue.
     */
    void submit(final Runnable task) {
        getSession().post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    ErrorLog.logException(e);
                    log("Error executing task %s", task);
                }
            }
        });
    }

    /**
     * Wraps the callback so that the answer is handled on the session's task queue, and dropped
     * once the session stopped.
     */
    <T> Callback<T> callbackFor(final Callback<T> callback) {
        return new Callback<T>() {
            @Override
            public void execute(final T value) {
                submit(new Runnable() {
                    @Override
                    public void run() {
                        if (!m_stopped) {
                            callback.execute(value);
                        }
                    }
                });
            }
        };
    }

    boolean isStopped() {
        return m_stopped;
    }

    static boolean isAborted(AccountSession session) {
        return session.m_aborted;
    }

    static List<ModelInvestmentExecutor> executionsOf(AccountSession session) {
        return session.getExecutors();
    }

    static List<ModelInvestmentExecutor> getExecutors(AccountSession session) {
        return session.getExecutors();
    }

    /** The accounts that have a net liquidation value. */
    static Set<AccountSpec> accountsOf(AccountValueMap nlvByAccount) {
        return new HashSet<AccountSpec>(nlvByAccount.keySet());
    }

    /**
     * True while no account of the map holds any value, so there is nothing to move between them.
     */
    static boolean isBalanced(AccountValueMap nlvByAccount) {
        for (Double nlv : nlvByAccount.values()) {
            if (nlv != null && ErrorLog.isValid(nlv) && nlv != 0) {
                return false;
            }
        }
        return true;
    }

    static Map<Integer, Double> dlvPerContract(AccountSession session) {
        return session.m_dlvPerContract;
    }

    static void accessHandleResponse(AccountSession session, AccountSpec account, AccountResponse response) {
        synchronized (session.m_responses) {
            session.m_responses.put(account, response);
        }
        session.log("account response for %s", account);
    }

    MarketDataContract getContract(Integer conid) {
        synchronized (m_contracts) {
            return m_contracts.get(conid);
        }
    }

    /** Keeps the target that the session's orders are planned towards. */
    static void applyTarget(AccountSession session, PositionItem target) {
        session.m_target = target;
        session.log("target %s", target);
    }

    /** The snapshot's positions become the target that the session's orders are planned towards. */
    static void applyModel(AccountSession session, PortfolioSnapshot snapshot) {
        applyTarget(session, PortfolioSnapshot.getPositions(snapshot));
    }

    /**
     * The account's positions and cash become the session's target, valued with the accounts' net
     * liquidation values, the open orders (none when null) and the targets of the model.
     */
    static void applyAccountData(AccountSession session, AccountValueMap nlvByAccount, AccountData data,
            AccountCashMap openOrders, String modelName) {
        AccountSnapshot account = new AccountSnapshot(new AccountSpec(data.getName(), modelName), data.getName(), true);
        for (PortfolioPosition position : data.getPositions()) {
            account.getPositions().put(position.getConid(), position.getQuantity());
        }
        for (AccountEntry entry : data.getEntries()) {
            account.getCash().put(entry.getKey(), entry.getCash());
        }
        Model model = AppContext.getInstance().getAllocations().getModels().find(modelName);
        applyModel(session, new PortfolioSnapshot(session, nlvByAccount, new PositionItem(account),
                openOrders == null ? new AccountCashMap() : openOrders, model));
    }

    /**
     * Goes on once the deliverable contracts of the target's accounts are resolved: the callback
     * hears the target.
     */
    static void proceed(AccountSession session, AccountsNlv nlv, CashMap target, Model model, Callback callback) {
        session.log("proceeding with model %s for %s accounts: %s", model, nlv.size(), target);
        callback.execute(target);
    }

    /** Drops the positions and cash amounts of the snapshot that net to zero. */
    void adjustTarget(PortfolioSnapshot snapshot) {
        finalizeTarget(PortfolioSnapshot.getPositions(snapshot));
    }

    /** Drops the positions and cash amounts of the target that net to zero. */
    void finalizeTarget(PositionItem target) {
        target.getPositions().values().removeIf(quantity -> quantity == null || quantity == 0);
        target.getCash().values().removeIf(amount -> amount == null || amount == 0);
    }

    /** Adds the cash amounts to the target's cash. */
    void addCashes(PositionItem target, CashBalances cashes) {
        for (Map.Entry<String, Double> cash : cashes.entrySet()) {
            if (cash.getValue() != null) {
                target.addCash(cash.getKey(), cash.getValue());
            }
        }
    }
}
