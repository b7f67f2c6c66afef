package portfolio.model;

import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.TransferOrder;

import jutils.ErrorLog;

/**
 * Collects what the executors of an investment produce: the executors once they are submitted,
 * the transfers and rebalances they create and the contracts they could not trade here. An
 * action of the user goes to every submitted executor.
 */
class DesktopBroadcaster {

    /** Guard flag of the model classes; it stays false. */
    static boolean flag;

    private static final Converter CONVERTER = new Converter();

    private final List<ModelInvestmentExecutor> m_executors = new ArrayList<ModelInvestmentExecutor>();
    private final List<TransferOrder> m_transfers = new ArrayList<TransferOrder>();
    private final List<TransferOrder> m_rebalances = new ArrayList<TransferOrder>();
    private final Map<Integer, Double> m_marks = new HashMap<Integer, Double>();
    private final List<MarketDataContract> m_externalOrders = new ArrayList<MarketDataContract>();

    /** The model whose marks are used while no mark of the investment's own is known; may be null. */
    private final ModelManager m_prices;

    DesktopBroadcaster() {
        this(null);
    }

    DesktopBroadcaster(ModelManager prices) {
        m_prices = prices;
    }

    static AppContext getSession() {
        return AppContext.getInstance();
    }

    static AppContext getClientContext() {
        return AppContext.getInstance();
    }

    static Converter getConverter() {
        return CONVERTER;
    }

    /**
     * Converts an amount given in a contract's price unit into its currency.
     */
    static final class Converter {
        double convert(double amount, double priceUnit) {
            return priceUnit == 0 ? amount : amount * priceUnit;
        }
    }

    synchronized void onExecutorSubmitted(ModelInvestmentExecutor executor) {
        if (!m_executors.contains(executor)) {
            m_executors.add(executor);
        }
    }

    synchronized List<ModelInvestmentExecutor> getExecutors() {
        return new ArrayList<ModelInvestmentExecutor>(m_executors);
    }

    /**
     * The rate that turns one unit of the contract's currency into the base currency.
     */
    double getRate(MarketDataContract contract) {
        return getSession().getCurrencyConverter().toBase(1.0, contract.getCurrency());
    }

    synchronized void handleExternalOrder(MarketDataContract contract, boolean throughCore) {
        m_externalOrders.add(contract);
        ErrorLog.log("External order not created for " + contract + (throughCore ? " (core)" : ""));
    }

    synchronized void submitTransfer(TransferOrder transfer) {
        m_transfers.add(transfer);
        getSession().submitTransfer(transfer);
    }

    synchronized void submitRebalance(TransferOrder rebalance) {
        m_rebalances.add(rebalance);
    }

    /**
     * A cancelled executor leaves the investment together with its transfers.
     */
    synchronized void onAction(ModelInvestmentExecutor executor, InvestmentInstance.ActionType action) {
        if (action == InvestmentInstance.ActionType.Cancel) {
            m_executors.remove(executor);
            m_transfers.remove(executor.getTransfer());
        }
    }

    /**
     * Called once the executor's pending transfer was cancelled for a replace: the old transfer is
     * dropped, and a cancel-replace also takes the executor out of the investment.
     */
    synchronized void actionCompleted(ModelInvestmentExecutor executor, InvestmentInstance.ActionType action) {
        m_transfers.remove(executor.getTransfer());
        if (action == InvestmentInstance.ActionType.CancelReplace) {
            m_executors.remove(executor);
        }
    }

    /**
     * The callback runs on the session's task queue, so the executor continues outside the thread
     * that answered.
     */
    Callback<Boolean> createActionCallback(final Callback<Boolean> callback) {
        return new Callback<Boolean>() {
            @Override
            public void execute(final Boolean done) {
                getSession().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.execute(done);
                    }
                });
            }
        };
    }

    /** The mark price of the contract, or NaN while none is known. */
    synchronized double getMarkPrice(MarketDataContract contract) {
        Double mark = m_marks.get(contract.getConid());
        if (mark == null && m_prices != null) {
            return m_prices.getMarkPrice(contract);
        }
        return mark == null ? Double.NaN : mark;
    }
}
