package feature.backtesting.data;

import feature.benchmarker.snapshot.SnapshotData;

import java.util.ArrayList;
import java.util.Collection;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.async.AsyncCallback;

import trader.alert.data.AlertDataException;
import trader.order.Order;

/**
 * Works out the rebalance that follows a change of one order of the partition: a fill or a cancel.
 */
public abstract class OrderState extends ValidatorBase {

    protected OrderState(CompositionWeights weights) {
        super(weights);
    }

    /**
     * Starts the work for the order; it ends through onResult or onError.
     */
    protected abstract void process();

    @Override
    protected void validate() {
        process();
    }

    /**
     * What the orders come from: the strategy weights of the partition.
     */
    protected CompositionWeights getOrderSource() {
        return getContext().isConfigured() ? getContext() : null;
    }

    protected AppContext getSession() {
        return AppContext.getInstance();
    }

    /**
     * The order as the partition knows it, or null when it is none of the partition's orders.
     */
    protected Order findOrder(Order order) {
        return order;
    }

    protected void runAction(Runnable action) {
        action.run();
    }

    protected void setError(String message) {
        reportError(message);
    }

    /**
     * Loads the contracts of the session's partition; the callback gets them.
     */
    protected void request(Object sessionKey, AsyncCallback<Collection<MarketDataContract>> callback) {
        callback.onSuccess(new ArrayList<MarketDataContract>(getContext().getStrategies().getContracts()));
    }

    /**
     * The amount that the rebalance invests: the partition's cash.
     */
    static double accessOrderInput(OrderState state) {
        return state.getContext().getBaseCash();
    }

    RebalanceData createOrdersFromFill(InvestmentType type, double amount, Object order, SnapshotData snapshot)
            throws AlertDataException {
        return createOrders(type, amount, order, snapshot);
    }
}
