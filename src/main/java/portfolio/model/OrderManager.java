package portfolio.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.PageModel;
import jclient.Quote;

import trader.order.OrderHandler;

/**
 * Tracks the orders being created for a model: each has a handler that stays pending until its
 * order exists; each created order is marked as an order of the model and shown in the model's
 * order table, and the model hears once all of them exist.
 */
class OrderManager {

    private final ModelManager m_model;
    private final PageModel m_orderTable;
    private final Set<OrderHandler> m_pendingHandlers = new HashSet<OrderHandler>();
    private final List<Quote> m_createdOrders = new ArrayList<Quote>();

    OrderManager(ModelManager model, PageModel orderTable) {
        m_model = model;
        m_orderTable = orderTable;
    }

    static ModelManager accessModel(OrderManager manager) {
        return manager.m_model;
    }

    static Set<OrderHandler> accessPendingHandlers(OrderManager manager) {
        return manager.m_pendingHandlers;
    }

    static List<Quote> accessCreatedOrders(OrderManager manager) {
        return manager.m_createdOrders;
    }

    static PageModel accessOrderTable(OrderManager manager) {
        return manager.m_orderTable;
    }
}
