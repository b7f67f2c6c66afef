package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

import feature.activitymonitor.ui.OrdersContent;
import feature.activitymonitor.ui.OrdersFilterType;
import feature.spreadbuilder.OptionSpreadViewModel;
import jcolumn.composite.PlainStatusColumn;
import jfix.FixOrderState;
import jfix.OrderSide;
import jclient.record.KeepAlivePreference;
import jconnection.MessageHandler;
import jfix.FixMessage;
import jibtypes.OrderState;
import norrivio.attribs.orderdef.ConfigureOrdersLmtPriceType;
import pelbetec.CancelAction;
import pelbetec.HotkeyAction;
import trader.common.OrderList;
import trader.common.activity.ActivityTabset;
import trader.common.hotkey.HotkeyHandler;
import trader.option.combo.OptionCombo;
import trader.order.OrderHandler;
import trader.order.OrderManager;
import trader.order.OrderSource;
import trader.order.UpdatePricesParameters;

/** Orders placed through the order manager reach the server, and its execution reports come back. */
public class OrdersJobTest {
    private static AppContext s_context;

    @BeforeClass
    public static void logIn() throws Exception {
        s_context = LoggedInSession.start();
    }

    /** Places an order and queues each server state that it takes, from pending on. */
    private static BlockingQueue<FixOrderState> place(Quote order) {
        BlockingQueue<FixOrderState> states = new LinkedBlockingQueue<FixOrderState>();
        FixOrderState[] last = {FixOrderState.P};
        order.addOrderObserver((observable, state) -> {
            FixOrderState fixState = order.getFixState();
            if (fixState != null && fixState != last[0]) {
                last[0] = fixState;
                states.add(fixState);
            }
        });
        s_context.getOrderManager().placeOrder(order, order.getAccount());
        return states;
    }

    /** Places the order as a limit of 1.00, below the ask, and waits until it is working. */
    private static BlockingQueue<FixOrderState> placeWorking(Quote order) throws InterruptedException {
        order.setPrice(1.0);
        BlockingQueue<FixOrderState> states = place(order);
        assertEquals(FixOrderState.SUBMITTED, LoggedInSession.next(states));
        return states;
    }

    private static Quote order(int conid, char side, int quantity) {
        Quote order = new Quote(MarketDataContract.forConid(conid), null);
        order.setSide(side);
        order.setQuantity(quantity);
        return order;
    }

    /**
     * Buys one euro at the market and sells it back, on a contract that no other job reads, so
     * that the account ends as it began, less the spread.
     */
    @Test
    public void fillsMarketOrdersAndSellsBack() throws Exception {
        // the option trader's Orders tab follows the session's orders: the state of its last row
        // each time that the tab changes
        ActivityTabset activities = new ActivityTabset(s_context.getOrderService(), s_context.getTrades());
        TableModel tab = activities.getTabs().getOrdersTable().getModel();
        SwingUtilities.invokeAndWait(() -> { });
        List<Object> shown = new CopyOnWriteArrayList<Object>();
        tab.addTableModelListener(e -> shown.add(tab.getValueAt(tab.getRowCount() - 1, 4)));

        // a listener registered with the session's trades hears of the trade
        BlockingQueue<talrenex.Execution> heard = new LinkedBlockingQueue<talrenex.Execution>();
        talrenex.TradeUpdateListener listener = (trade, isPositionUpdate) -> heard.add(trade);
        s_context.getTrades().register(listener);

        Quote buy = order(3001, '1', 1);
        BlockingQueue<FixOrderState> states = place(buy);
        assertEquals(FixOrderState.SUBMITTED, LoggedInSession.next(states));
        assertEquals(FixOrderState.FILLED, LoggedInSession.next(states));
        assertEquals(3001, LoggedInSession.next(heard).getConid());
        s_context.getTrades().unregister(listener);
        assertEquals(OrderState.FILLED, buy.getState());
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("Filled", shown.isEmpty() ? "not listed" : shown.get(shown.size() - 1));
            assertEquals(null, tab.getValueAt(tab.getRowCount() - 1, 3)); // a market order has no price
        });
        activities.release();
        // its Trades tab tells the trade's contract
        assertEquals("EUROPEAN MONETARY UNION EURO", tradeOf(buy).getDescription());

        Quote sell = order(3001, '2', 1);
        states = place(sell);
        assertEquals(FixOrderState.SUBMITTED, LoggedInSession.next(states));
        assertEquals(FixOrderState.FILLED, LoggedInSession.next(states));
    }

    /**
     * The spread builder's combo of two bought options: the server gives it an id for its legs and
     * takes the combo order, here a limit below the legs' asks, which it reports working (a fill
     * would change the account that the other jobs read).
     */
    @Test
    public void placesAComboOfTwoOptionsAsOneOrder() throws Exception {
        BlockingQueue<MarketDataContract> found = new LinkedBlockingQueue<MarketDataContract>();
        s_context.getServices().requestContract(4001, null, "test", found::add);
        s_context.getServices().requestContract(4002, null, "test", found::add);
        OptionCombo combo = new OptionCombo(new OptionSpreadViewModel.OptionSpreadComboLayout(), false, null);
        combo.addLeg(LoggedInSession.next(found), OrderSide.BUY, 1);
        combo.addLeg(LoggedInSession.next(found), OrderSide.BUY, 1);
        MarketDataContract spread = combo.getSpreadContract();
        for (int i = 0; i < 200 && spread.getConid() == 0; i++) {
            Thread.sleep(100);
        }
        assertNotEquals(0, spread.getConid());

        Quote order = new Quote(spread, null);
        order.setSide('1');
        order.setQuantity(1);
        BlockingQueue<FixOrderState> states = placeWorking(order);
        assertEquals(OrderState.SUBMITTED, order.getState());
        // below the combo's price it stays working, as one order, until it is cancelled
        s_context.getOrderManager().cancelOrder(order);
        assertEquals(FixOrderState.CANCELLED, LoggedInSession.next(states));
    }

    @Test
    public void keepsALimitOrderBelowTheAskWorking() throws Exception {
        Quote order = order(3001, '1', 1);
        BlockingQueue<FixOrderState> states = placeWorking(order);
        Thread.sleep(300);
        assertEquals(FixOrderState.SUBMITTED, order.getFixState());
        assertEquals(OrderState.SUBMITTED, order.getState());
    }

    /** A working limit order is cancelled; its report of the new order is not taken for a trade. */
    @Test
    public void cancelsAWorkingLimitOrder() throws Exception {
        Quote order = order(3001, '1', 1);
        BlockingQueue<FixOrderState> states = placeWorking(order);
        s_context.getOrderManager().cancelOrder(order);
        assertEquals(FixOrderState.CANCELLED, LoggedInSession.next(states));
        assertEquals(OrderState.CANCELLED, order.getState());
        for (talrenex.Execution execution : s_context.getExecutionManager().getExecutions()) {
            assertNotEquals(String.valueOf(order.getOrderId()), execution.getOrderRef().getNumber());
        }
    }

    /**
     * The activity monitor's Orders page: its cancel action (Delete) on the selected row cancels
     * the working order; deleting the cancelled order then takes it out of the session's orders.
     */
    @Test
    public void cancelsTheSelectedOrderOfTheMonitorsOrdersPage() throws Exception {
        Quote order = order(3001, '1', 1);
        BlockingQueue<FixOrderState> states = placeWorking(order);
        OrdersContent page = new OrdersContent(OrdersFilterType.ALL);
        JTable table = HotkeyAction.findDescendant(JTable.class, page);
        SwingUtilities.invokeAndWait(() -> {
            page.addNotify();
            int row = s_context.getOrderManager().getOrders().indexOf(order);
            table.setRowSelectionInterval(row, row);
        });
        new CancelAction().takeAction(s_context, table);
        assertEquals(FixOrderState.CANCELLED, LoggedInSession.next(states));

        HotkeyAction.getHotkeyHandler(table).deleteOrder(order);
        assertFalse(s_context.getOrderManager().getOrders().contains(order));
        SwingUtilities.invokeAndWait(page::removeNotify);
    }

    /**
     * The hotkey handler's price update: a working buy takes the bid less the offset, the server
     * changes it (35=G), and a later cancel names the order by the change's client id.
     */
    @Test
    public void updatesTheLimitOfAWorkingOrderAndThenCancelsIt() throws Exception {
        Quote order = order(3001, '1', 1);
        BlockingQueue<FixOrderState> states = placeWorking(order);
        BlockingQueue<Object> quotes = new LinkedBlockingQueue<Object>();
        PriceSnapshot quote = order.getContract().getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
        MarketDataListener listener = new MarketDataListener() {
            @Override
            public void onMarketData(MarketDataEvent event) {
                quotes.add(event);
            }
        };
        quote.addListener(listener);
        BlockingQueue<String> limits = new LinkedBlockingQueue<String>();
        s_context.getOrderManager().addReportHandler(new MessageHandler() {
            public boolean supportsMessage(int type) {
                return type == 8;
            }

            public void handleMessage(int type, FixMessage report) {
                if ("5".equals(report.getFirst("39"))) {
                    limits.add(report.getFirst("44"));
                }
            }
        });
        while (!quote.hasBid()) {
            LoggedInSession.next(quotes);
        }
        quote.removeListener(listener);

        UpdatePricesParameters params = new UpdatePricesParameters();
        params.getBuyAttribs().set(ConfigureOrdersLmtPriceType.class, 0);
        params.setBuyOffsetAmount(-0.05);
        HotkeyHandler.DEFAULT.updatePrices(new OrderList(order.getContract()), params);
        assertEquals(1.03715, Double.parseDouble(LoggedInSession.next(limits)), 1e-9);
        s_context.getOrderManager().cancelOrder(order);
        assertEquals(FixOrderState.CANCELLED, LoggedInSession.next(states));
    }

    /** A rejected order's status tells the server's reason, as its notification shows it. */
    @Test
    public void rejectsAnOrderForAnUnknownContract() throws Exception {
        Quote order = order(999999, '1', 10);
        assertEquals(FixOrderState.REJECTED, LoggedInSession.next(place(order)));
        assertEquals("Rejected: Unknown contract", PlainStatusColumn.format(order, false, null, false, false));
    }

    /**
     * A draft that its creator does not submit, as the spread builder's order or its margin
     * preview, is not among the session's orders; nor may an order without a quantity be sent.
     */
    @Test
    public void keepsOnlyTheOrdersThatAreSent() throws Exception {
        OrderCreator creator = new OrderCreator(OrderSource.STRATEGY_BUILDER);
        creator.setAutoSubmit(false);
        Quote[] draft = new Quote[1];
        s_context.getOrderManager().placeOrder(MarketDataContract.forConid(1001), creator, new OrderHandler() {
            @Override
            public void handle(Quote order, OrderManager manager) {
                draft[0] = order;
            }
        });
        assertFalse(s_context.getOrderManager().getOrders().contains(draft[0]));
        assertFalse(draft[0].isValid());
        draft[0].setQuantity(1);
        assertTrue(draft[0].isValid());
    }

    private static talrenex.Execution tradeOf(Quote order) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (talrenex.Execution execution : s_context.getExecutionManager().getExecutions()) {
                if (String.valueOf(order.getOrderId()).equals(execution.getOrderRef().getNumber())) {
                    return execution;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no trade of order " + order.getOrderId());
    }
}
