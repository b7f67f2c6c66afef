/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * accounts, their positions and orders, and the fills of orders against the data file's quotes.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * The cash accounts of the settings file. An order fills at once at the ask (buy) or bid (sell)
 * when it is a market order or its limit reaches that price, else it rests until it is
 * cancelled or changed. Accounts have no margin: a buy needs the cash, a sell the position.
 */
public class Accounts {
    private final StandInSettings m_settings;
    private final MarketData m_marketData;
    private final Map<String, Account> m_accounts = new LinkedHashMap<String, Account>();
    private final AtomicInteger m_orderIds = new AtomicInteger();
    private final AtomicInteger m_execIds = new AtomicInteger();
    private final List<Consumer<Order>> m_orderListeners = new CopyOnWriteArrayList<Consumer<Order>>();

    public Accounts(StandInSettings settings, MarketData marketData) {
        m_settings = settings;
        m_marketData = marketData;
    }

    /** One account's cash and positions. */
    public static class Account {
        final String m_id;
        double m_cash;
        double m_realizedPnl;
        final Map<Integer, Position> m_positions = new LinkedHashMap<Integer, Position>();

        Account(String id, double cash) {
            m_id = id;
            m_cash = cash;
        }
    }

    /** A position: signed quantity and average cost per unit (price times multiplier). */
    public static class Position {
        final Instrument m_instrument;
        long m_quantity;
        double m_averageCost;

        Position(Instrument instrument) {
            m_instrument = instrument;
        }
    }

    /** An order and its state. */
    public static class Order {
        final String m_orderId;
        String m_clientId;
        final String m_account;
        final Instrument m_instrument;
        final boolean m_buy;
        long m_quantity;
        final boolean m_market;
        double m_limit;
        long m_filled;
        double m_averagePrice;
        double m_lastPrice;
        long m_lastQuantity;
        String m_execId;
        /** FIX OrdStatus: 0 new, 2 filled, 4 cancelled, 5 replaced, 8 rejected. */
        char m_status = '0';
        String m_text;
        /** The legs of a combo order, null for an order of one contract (then its first leg). */
        Combo m_combo;

        Order(String orderId, String clientId, String account, Instrument instrument, boolean buy,
                long quantity, boolean market, double limit) {
            m_orderId = orderId;
            m_clientId = clientId;
            m_account = account;
            m_instrument = instrument;
            m_buy = buy;
            m_quantity = quantity;
            m_market = market;
            m_limit = limit;
        }
    }

    private final Map<String, Order> m_orders = new LinkedHashMap<String, Order>();

    public synchronized Account get(String id) {
        return m_accounts.computeIfAbsent(id, this::open);
    }

    /** A new account with the starting cash and positions of the settings file. */
    private Account open(String id) {
        Account account = new Account(id, m_settings.getStartingCash(id));
        for (Map.Entry<Integer, String> holding : m_settings.getStartingPositions(id).entrySet()) {
            String[] quantityAndCost = holding.getValue().split("@");
            Position position = new Position(m_marketData.get(holding.getKey()));
            position.m_quantity = Long.parseLong(quantityAndCost[0].trim());
            position.m_averageCost = Double.parseDouble(quantityAndCost[1].trim()) * position.m_instrument.getMultiplier();
            account.m_positions.put(holding.getKey(), position);
        }
        return account;
    }

    public void addOrderListener(Consumer<Order> listener) {
        m_orderListeners.add(listener);
    }

    public void removeOrderListener(Consumer<Order> listener) {
        m_orderListeners.remove(listener);
    }

    /**
     * The account values: cash, the market value of the positions, net liquidation (their sum),
     * unrealized and realized profit, and the funds available to buy, which are the cash.
     */
    public synchronized Map<String, Double> values(String id) {
        Account account = get(id);
        double marketValue = 0;
        double unrealized = 0;
        double gross = 0;
        for (Position position : account.m_positions.values()) {
            Instrument instrument = m_marketData.get(position.m_instrument.getConid());
            double value = position.m_quantity * instrument.getLast() * instrument.getMultiplier();
            marketValue += value;
            gross += Math.abs(value);
            unrealized += value - position.m_quantity * position.m_averageCost;
        }
        Map<String, Double> values = new LinkedHashMap<String, Double>();
        values.put("TotalCashValue", account.m_cash);
        values.put("GrossPositionValue", gross);
        values.put("NetLiquidation", account.m_cash + marketValue);
        values.put("UnrealizedPnL", unrealized);
        values.put("RealizedPnL", account.m_realizedPnl);
        values.put("AvailableFunds", account.m_cash);
        values.put("BuyingPower", account.m_cash);
        return values;
    }

    public synchronized List<Position> positions(String id) {
        List<Position> positions = new ArrayList<Position>();
        for (Position position : get(id).m_positions.values()) {
            if (position.m_quantity != 0) {
                positions.add(position);
            }
        }
        return positions;
    }

    /**
     * Places an order and fills it when its price allows. A rejected order gets status 8 and
     * the reason in its text.
     */
    public Order place(String clientId, String account, Instrument instrument, boolean buy, long quantity,
            boolean market, double limit) {
        Order order;
        synchronized (this) {
            order = new Order("SI" + m_orderIds.incrementAndGet(), clientId, account, instrument, buy,
                    quantity, market, limit);
            if (quantity <= 0) {
                order.m_status = '8';
                order.m_text = "Order quantity must be positive";
            } else if (!market && !(limit > 0)) {
                order.m_status = '8';
                order.m_text = "Limit order without a price";
            } else {
                m_orders.put(order.m_orderId, order);
            }
        }
        notifyOrder(order);
        if (order.m_status == '0') {
            tryFill(order);
        }
        return order;
    }

    /**
     * Places a combo order on the legs, which the caller checked, and fills it whole when its
     * price allows; else it stays working like an order of one contract.
     */
    public Order placeCombo(String clientId, String account, Combo combo, boolean buy, long quantity,
            boolean market, double limit) {
        Order order = new Order("SI" + m_orderIds.incrementAndGet(), clientId, account, combo.m_legs.get(0), buy,
                quantity, market, limit);
        order.m_combo = combo;
        order.m_text = combo.describe();
        synchronized (this) {
            m_orders.put(order.m_orderId, order);
        }
        notifyOrder(order);
        tryFill(order);
        return order;
    }

    public synchronized Order find(String account, String clientId) {
        for (Order order : m_orders.values()) {
            if (order.m_account.equals(account) && clientId.equals(order.m_clientId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * Cancels a working order under its new client id; returns the reason when it can't be.
     */
    public String cancel(Order order, String clientId) {
        synchronized (this) {
            if (order.m_status != '0' && order.m_status != '5') {
                return "Order is not working";
            }
            order.m_clientId = clientId;
            order.m_status = '4';
        }
        notifyOrder(order);
        return null;
    }

    /**
     * Changes the quantity and limit of a working order under its new client id, and fills it
     * when the new price allows; returns the reason when it can't be changed.
     */
    public String replace(Order order, String clientId, long quantity, double limit) {
        synchronized (this) {
            if (order.m_status != '0' && order.m_status != '5') {
                return "Order is not working";
            }
            if (quantity <= order.m_filled) {
                return "Quantity not above the filled quantity";
            }
            order.m_clientId = clientId;
            order.m_quantity = quantity;
            if (!order.m_market && limit > 0) {
                order.m_limit = limit;
            }
            order.m_status = '5';
        }
        notifyOrder(order);
        tryFill(order);
        return null;
    }

    private void tryFill(Order order) {
        if (order.m_combo != null) {
            fillCombo(order);
            return;
        }
        Instrument instrument = m_marketData.get(order.m_instrument.getConid());
        double price = order.m_buy ? instrument.getAsk() : instrument.getBid();
        if (!order.m_market && (order.m_buy ? order.m_limit < price : order.m_limit > price)) {
            return;
        }
        long quantity = order.m_quantity - order.m_filled;
        synchronized (this) {
            Account account = get(order.m_account);
            Position position = account.m_positions.computeIfAbsent(instrument.getConid(), k -> new Position(instrument));
            double cost = quantity * price * instrument.getMultiplier();
            if (order.m_buy && cost > account.m_cash) {
                order.m_status = '8';
                order.m_text = "Insufficient funds: " + MarketData.round(cost) + " needed, "
                        + MarketData.round(account.m_cash) + " available";
            } else if (!order.m_buy && position.m_quantity < quantity) {
                order.m_status = '8';
                order.m_text = "Short sales are not allowed in this cash account";
            } else {
                book(account, position, order.m_buy ? quantity : -quantity, price * instrument.getMultiplier());
                account.m_cash += order.m_buy ? -cost : cost;
                order.m_averagePrice = (order.m_averagePrice * order.m_filled + price * quantity) / (order.m_filled + quantity);
                order.m_filled += quantity;
                order.m_lastPrice = price;
                order.m_lastQuantity = quantity;
                order.m_execId = "SE" + m_execIds.incrementAndGet();
                order.m_status = '2';
            }
        }
        notifyOrder(order);
        if (order.m_status == '2') {
            m_marketData.trade(instrument, price, quantity);
        }
    }

    /**
     * Fills a combo order whole when its price reaches the combo's and the account can take every
     * leg: each leg is placed at the market under the combo's client id and the leg's number, and
     * the combo is filled at the legs' prices. A combo that the account can no longer take is
     * rejected.
     */
    private void fillCombo(Order order) {
        Combo combo = order.m_combo;
        double price = order.m_buy ? combo.ask() : combo.bid();
        if (!order.m_market && (order.m_buy ? order.m_limit < price : order.m_limit > price)) {
            return;
        }
        long quantity = order.m_quantity - order.m_filled;
        String reason = comboRefusal(combo, order.m_account, order.m_buy, quantity);
        if (reason != null) {
            synchronized (this) {
                order.m_status = '8';
                order.m_text = reason;
            }
            notifyOrder(order);
            return;
        }
        double filledPrice = 0;
        for (int i = 0; i < combo.m_legs.size(); i++) {
            boolean buyLeg = combo.m_buys.get(i) == order.m_buy;
            Order leg = place(order.m_clientId + "/" + (i + 1), order.m_account, combo.m_legs.get(i), buyLeg,
                    quantity * combo.m_ratios.get(i), true, 0);
            filledPrice += (combo.m_buys.get(i) ? 1 : -1) * combo.m_ratios.get(i) * leg.m_averagePrice;
        }
        filledPrice = MarketData.round(filledPrice);
        synchronized (this) {
            order.m_averagePrice = (order.m_averagePrice * order.m_filled + filledPrice * quantity) / (order.m_filled + quantity);
            order.m_filled += quantity;
            order.m_lastPrice = filledPrice;
            order.m_lastQuantity = quantity;
            order.m_execId = "SE" + m_execIds.incrementAndGet();
            order.m_status = '2';
        }
        notifyOrder(order);
    }

    /** Why the account can't take the combo's legs, or null: a sold leg needs a position to sell. */
    public synchronized String comboRefusal(Combo combo, String account, boolean buy, long quantity) {
        Account holder = get(account);
        double cost = 0;
        for (int i = 0; i < combo.m_legs.size(); i++) {
            Instrument leg = combo.m_legs.get(i);
            long legQuantity = quantity * combo.m_ratios.get(i);
            boolean buyLeg = combo.m_buys.get(i) == buy;
            Position position = holder.m_positions.get(leg.getConid());
            if (!buyLeg && (position == null || position.m_quantity < legQuantity)) {
                return "Short sales are not allowed in this cash account: " + leg.getDescription();
            }
            cost += (buyLeg ? leg.getAsk() : -leg.getBid()) * legQuantity * leg.getMultiplier();
        }
        return cost > holder.m_cash ? "Insufficient funds: " + MarketData.round(cost) + " needed, "
                + MarketData.round(holder.m_cash) + " available" : null;
    }

    /**
     * Adds a signed quantity at a unit cost: a buy into a long position averages its cost, a
     * sell out of it realizes the profit against the average cost.
     */
    private static void book(Account account, Position position, long quantity, double unitCost) {
        if (position.m_quantity == 0 || Long.signum(quantity) == Long.signum(position.m_quantity)) {
            position.m_averageCost = (position.m_averageCost * position.m_quantity + unitCost * quantity)
                    / (position.m_quantity + quantity);
        } else {
            account.m_realizedPnl += -quantity * (unitCost - position.m_averageCost);
        }
        position.m_quantity += quantity;
    }

    private void notifyOrder(Order order) {
        for (Consumer<Order> listener : m_orderListeners) {
            listener.accept(order);
        }
    }
}
