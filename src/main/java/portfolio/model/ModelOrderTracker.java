package portfolio.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.OrderCreator;
import jclient.Quote;

/**
 * Creates the orders of a model and tells the model once every one of them was created.
 */
class ModelOrderTracker {

    private final ModelManager m_model;
    private final Set<ModelOrderHandler> m_pendingHandlers = new HashSet<ModelOrderHandler>();
    private final List<Quote> m_createdOrders = new ArrayList<Quote>();

    ModelOrderTracker(ModelManager model) {
        m_model = model;
    }

    /**
     * Creates one order per contract on the session's task queue; each is recorded as a model
     * order when it was created.
     */
    void createOrders(List<MarketDataContract> contracts, OrderCreator creator) {
        for (MarketDataContract contract : contracts) {
            ModelOrderHandler handler = new ModelOrderHandler(this);
            m_pendingHandlers.add(handler);
            AppContext.getInstance().post(new OrderCreationTask(contract, creator, handler));
        }
    }

    static ModelManager accessModel(ModelOrderTracker tracker) {
        return tracker.m_model;
    }

    static Set<ModelOrderHandler> accessPendingHandlers(ModelOrderTracker tracker) {
        return tracker.m_pendingHandlers;
    }

    static List<Quote> accessCreatedOrders(ModelOrderTracker tracker) {
        return tracker.m_createdOrders;
    }
}
