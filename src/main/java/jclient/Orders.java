package jclient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.order.OcoScope;
import jfix.InstrumentDetails;
import jfix.OriginCodes;
import obtator.trader.common.MenuSource;
import trader.common.data.table.DataRow;
import trader.action.ActionHandler;
import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderHandler;
import trader.order.OrderSource;
import trader.order.OrderSubmitter;
import trader.order.proc.SubmitMode;
import trader.option.gui.OrderMenuFactory;

/**
 * The orders of the session, the handlers that follow the submitted ones and the order origins
 * the session may use.
 */
public class Orders {
    private final List<Quote> m_orders = new CopyOnWriteArrayList<Quote>();
    private final Map<Quote, OrderHandler> m_handlers = new ConcurrentHashMap<Quote, OrderHandler>();
    private final Set<String> m_origins = ConcurrentHashMap.newKeySet();
    private final List<RowListener> m_listeners = new CopyOnWriteArrayList<RowListener>();
    private volatile boolean m_allOrigins;
    private final Menus m_menus = new Menus();
    private final Selection m_selection = new Selection();
    private final OrderDefaults m_orderDefaults = new OrderDefaults();
    private volatile boolean m_readOnly;

    /** While read-only, the tool that is active does not let its orders be changed. */
    public boolean isReadOnly() {
        return m_readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        m_readOnly = readOnly;
    }

    public List<Quote> getAll() {
        return new ArrayList<Quote>(m_orders);
    }

    /** A new order with the terms of the order; it is not submitted. */
    public Quote copy(Quote order) {
        return new Quote(order);
    }

    /** Creates the order for the contract, keeps it and remembers who handles its outcome. */
    public Quote submit(MarketDataContract contract, OrderCreator creator, OrderHandler handler) {
        Quote q = creator.createOrder(contract);
        if (handler != null) {
            m_handlers.put(q, handler);
        }
        add(q);
        return q;
    }

    /**
     * Places the orders that a tool made and keeps them like submitted ones. Each order follows
     * the parent of the cancel request when it has one; with the INW tag, an order that was
     * already cancelled before it went out is not placed. Orders of another source are left out.
     */
    public void submit(List<Quote> orders, OrderSource source, CancelRequest cancel) {
        OrderSubmitter submitter = AppContext.getInstance().getOrderSubmitter();
        for (Quote order : orders) {
            if (order.getSource() != null && order.getSource() != source) {
                continue;
            }
            if (cancel.getCancelTag() == CancelSource$CancelTag.INW && order.isDone()) {
                continue;
            }
            Quote parent = cancel.getParent() != null ? cancel.getParent() : order;
            submitter.placeOrder(order, parent, null, null, null, null);
            add(order);
        }
    }

    /** Keeps the order, once, and tells the listeners of it. */
    public void add(Quote q) {
        if (m_orders.contains(q)) {
            return;
        }
        m_orders.add(q);
        for (RowListener listener : m_listeners) {
            listener.onQuoteAdded(q, false);
        }
    }

    /**
     * Places the two orders as one-cancels-other in the scope: the second joins the group of the
     * first. The orders are kept like submitted ones.
     */
    public void submitOco(Quote order, Quote other, OcoScope scope, HotkeyHandler target, SubmitMode mode) {
        OrderSubmitter submitter = AppContext.getInstance().getOrderSubmitter();
        submitter.placeOrder(order, order, scope, null, null, null);
        submitter.placeOrder(other, order, scope, null, null, null);
        add(order);
        add(other);
    }

    /** Whether orders may be made final: the session's switch "MakeFinal" says. */
    public boolean isMakeFinalEnabled() {
        return AppContext.getInstance().getFeatures().isEnabled("MakeFinal");
    }

    /** The listener is told of each order that is added or removed, starting with the current ones. */
    public void addListener(RowListener listener) {
        m_listeners.add(listener);
        for (Quote q : m_orders) {
            listener.onQuoteAdded(q, true);
        }
    }

    public void removeListener(RowListener listener) {
        m_listeners.remove(listener);
    }

    public OrderHandler getHandler(Quote order) {
        return m_handlers.get(order);
    }

    public void remove(Quote order) {
        m_handlers.remove(order);
        if (m_orders.remove(order)) {
            for (RowListener listener : m_listeners) {
                listener.onQuoteRemoved(order);
            }
        }
    }

    public boolean usesAllOrigins() {
        return m_allOrigins;
    }

    public boolean hasOrigins() {
        return m_allOrigins || !m_origins.isEmpty();
    }

    /**
     * The origins that orders of the kind may be placed for, in the order of the known origin
     * codes; while the server has named none, the origins that need no confirmation.
     */
    public List<String> getOrigins(InstrumentDetails instrument) {
        List<String> origins = new ArrayList<String>();
        for (String origin : OriginCodes.getOrigins(true)) {
            if (m_origins.contains(origin)) {
                origins.add(origin);
            }
        }
        return origins.isEmpty() ? OriginCodes.getOrigins(false) : origins;
    }

    /**
     * The order flags (order types such as STP or POSTONLY) allowed for the kind; null: the
     * session's messages do not list them, so they are unknown.
     */
    public Set<String> getFlags(InstrumentDetails instrument) {
        return null;
    }

    /**
     * The action that a configuration plugin adds under the id to the page, for the mode; null, as
     * the plugins of the session add none.
     */
    public ActionHandler find(String actionId, String pageId, Object context, ApplicationMode mode) {
        return null;
    }

    public Menus getMenus() {
        return m_menus;
    }

    public Selection getSelection() {
        return m_selection;
    }

    /** The order defaults of the accounts. */
    public OrderDefaults getOrderDefaults() {
        return m_orderDefaults;
    }

    /**
     * The order menus of the pages: each page registers the factory that names its selected
     * instruments, and destroying the returned menu source removes it again.
     */
    public static class Menus {
        private final List<OrderMenuFactory> m_factories = new CopyOnWriteArrayList<OrderMenuFactory>();

        public MenuSource createMenu(final OrderMenuFactory factory) {
            m_factories.add(factory);
            return new MenuSource() {
                public void destroy() {
                    m_factories.remove(factory);
                }
            };
        }
    }

    /** The row that order entry follows: the one that a page selected last. */
    public static class Selection {
        private volatile ClientContext m_row;

        public void select(DataRow row) {
            m_row = row;
        }

        /**
         * Makes the row that the key names the current one and selects it in its page; returns
         * the row, or null when no page holds it.
         */
        public ClientContext locate(PageRowKey key) {
            for (PageModel page : AppContext.getInstance().getPages().getPageModels()) {
                if (page.getId() == key.getPageId() && key.getRow() >= 0 && key.getRow() < page.rows().size()) {
                    page.selectRow(key.getRow());
                    m_row = page.getRow(key.getRow());
                    return m_row;
                }
            }
            return null;
        }

        /** The row that was selected or located last. */
        public ClientContext getCurrent() {
            return m_row;
        }
    }
}
