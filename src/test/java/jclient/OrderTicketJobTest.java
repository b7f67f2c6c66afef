package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

import belvalio.OrderDefault;
import feature.configure.order.OrderDefaultsPanel;
import feature.font.FontType;
import ji18n.Language;
import scanner.Contract;
import scanner.ScanRow;
import jfix.InstrumentDetails;
import jfix.FixOrderState;
import jfix.OrderSide;
import trader.option.data.OptionTraderConfig;
import trader.permticket.OrderEntryMode;
import trader.permticket.OrderTicket;
import trader.permticket.PanelFactory;
import trader.permticket.embed.EntryContext;
import trader.permticket.embed.OrderEntryPanel;
import trader.permticket.flowline.FlowLineField;
import trader.common.tag.TimeTagLabels;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WintabColorSchemaStyle;

/** The order ticket's job: the ticket's panel hands its submitted order to the server, which fills it. */
public class OrderTicketJobTest {
    /**
     * A buy ticket's order, then the euro sold through the ticket with the side to pick (Trade >
     * "Order ticket", HotkeyHandler.handleWindow): nothing goes out until a side is picked in it.
     */
    @Test
    public void transmitsTheTicketsOrder() throws Exception {
        AppContext context = LoggedInSession.start();
        assertEquals(FixOrderState.FILLED, submit(context, '1', OrderEntryMode.MODE_1_BUY));

        Quote order = new Quote(MarketDataContract.forConid(3001), null);
        order.setSide(OrderSide.NONE.getCode());
        order.setAccountSpec(context.getSelectedAccount());
        BlockingQueue<FixOrderState> states = fills(order);
        // logged in, as the session's start (DesktopSession) leaves it
        context.setLoginState(false, true);
        SwingUtilities.invokeAndWait(() -> {
            OrderEntryPanel panel = panel(new EntryContext(OrderEntryMode.MODE_2_SELL, order, true));
            find(panel, FlowLineField.class, field -> true).setText("1");
            JButton transmit = find(panel, JButton.class, button -> Language.get("Transmit").equals(button.getText()));
            transmit.doClick();
            assertFalse(context.getOrderManager().getOrders().contains(order));

            find(panel, JComboBox.class, box -> box.getItemCount() == 2).setSelectedItem(Language.get("Sell"));
            transmit.doClick();
            // the closed ticket no longer hears the session's connection
            int observers = context.getSessionEvents().countObservers();
            panel.destroy();
            assertEquals(observers - 1, context.getSessionEvents().countObservers());
        });
        assertEquals(FixOrderState.FILLED, LoggedInSession.next(states));
        assertEquals('2', order.getSide());
    }

    /**
     * The row popup's order defaults item (DefaultsHandlerImpl) on a stock, then on a future: each kind
     * has a preset of its own, and the option chain's trading action starts from the one kept last.
     */
    @Test
    public void theOrderDefaultsPanelKeepsItsChangesInTheSessionsPreset() throws Exception {
        AppContext context = LoggedInSession.start();
        // the session start's steps: allocations reload, then the account attributes
        context.getAllocations().reload();
        context.getAccount().initialize(context);
        OrderDefaults defaults = context.getOrderSettings().getOrderDefaults();
        String account = context.getCurrentAccount();
        SwingUtilities.invokeAndWait(() -> {
            // as the row popup's order defaults item opens it for a stock, and "OK" applies it
            OrderDefault stock = defaults.get(account, InstrumentDetails.STK);
            OrderDefaultsPanel panel = new OrderDefaultsPanel();
            panel.populate(stock, true);
            shortSale(panel).setSelected(true);
            panel.applyToOrder(stock);
            defaults.keep(account, stock);

            // the option chain's trading action (OptionChainPanel.placeDefaultOrder) starts its order from the
            // buy preset of the option trader's account
            String chainAccount = new OptionTraderConfig().getDefaultAccount();
            OrderDefaultsPanel reopened = new OrderDefaultsPanel();
            reopened.populate(defaults.find(chainAccount, InstrumentDetails.BUY), true);
            assertTrue(shortSale(reopened).isSelected());

            // then a future: its own preset, laid out for its kind, which the chain's action takes once kept
            OrderDefault future = defaults.get(account, InstrumentDetails.FUT);
            assertEquals(InstrumentDetails.FUT, future.getInstrumentDetails());
            OrderDefaultsPanel futurePanel = new OrderDefaultsPanel();
            futurePanel.populate(future, true);
            futurePanel.applyToOrder(future);
            defaults.keep(account, future);
            assertEquals(future, defaults.find(chainAccount, InstrumentDetails.BUY));

            OrderDefaultsPanel stockAgain = new OrderDefaultsPanel();
            stockAgain.populate(defaults.get(account, InstrumentDetails.STK), true);
            assertTrue(shortSale(stockAgain).isSelected());
        });
    }

    /**
     * A stock that the scanner listed first (ScanRow, the scan's row as the stand-in sends it) is the
     * watchlist's contract of its symbol; the order defaults panel made for its kind shows the Cost box,
     * with its tooltip.
     */
    @Test
    public void theOrderDefaultsOfAStockThatTheScannerListedShowTheCostBox() throws Exception {
        AppContext context = LoggedInSession.start();
        context.getContracts().remove(1004);
        new ScanRow(new Contract(Map.of("conid", "1004", "symbol", "SPY", "secType", "STK", "exchange", "ARCA")));
        InstrumentDetails kind = context.getContracts().lookup("SPY").getInstrumentDetails();
        SwingUtilities.invokeAndWait(() -> {
            OrderDefaultsPanel panel = new OrderDefaultsPanel();
            panel.populate(context.getOrderSettings().getOrderDefaults().get(context.getCurrentAccount(), kind), true);
            JCheckBox cost = find(panel, JCheckBox.class, box -> TimeTagLabels.CONSCOST.getText().equals(box.getText()));
            assertNotNull(cost);
            // its tooltip is the language resource's sentence with the cost's name formatted in
            assertEquals("Counts the fills of new orders in the consolidated cost of the position: the consolidated cost"
                + " is the average price paid over all its fills.", cost.getToolTipText());
        });
    }

    private static JCheckBox shortSale(Container panel) {
        return find(panel, JCheckBox.class, box -> TimeTagLabels.SHORT_SALE.getText().equals(box.getText()));
    }

    /** The first component of the type in the container that passes the test. */
    static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Enters one euro on the side in a ticket as the ticket window does, submits it, and gives its final state. */
    private static FixOrderState submit(AppContext context, char side, OrderEntryMode mode) throws Exception {
        Quote order = new Quote(MarketDataContract.forConid(3001), null);
        order.setSide(side);
        order.setAccountSpec(context.getSelectedAccount());
        order.setQuantity(1);
        BlockingQueue<FixOrderState> states = fills(order);
        EntryContext entry = new EntryContext(mode, order, true);
        SwingUtilities.invokeAndWait(() -> {
            panel(entry);
            entry.submit();
        });
        return LoggedInSession.next(states);
    }

    /** The ticket's panel, as the ticket window makes it. */
    private static OrderEntryPanel panel(EntryContext entry) {
        PanelFactory factory = new PanelFactory(entry);
        return new OrderEntryPanel(new OrderTicket(factory), factory, ComponentLayout.NO_OP, FontType.GLOBAL,
                WintabColorSchemaStyle.TRANSPARENT);
    }

    /** Hears when the order is filled. */
    private static BlockingQueue<FixOrderState> fills(Quote order) {
        BlockingQueue<FixOrderState> states = new LinkedBlockingQueue<FixOrderState>();
        order.addOrderObserver((observable, state) -> {
            if (order.getFixState() == FixOrderState.FILLED) {
                states.add(FixOrderState.FILLED);
            }
        });
        return states;
    }
}
