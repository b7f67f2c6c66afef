package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jalrorio.FilterKeys;
import jconnection.MessageHandler;
import jfix.FixMessage;
import jfix.OrderSide;
import pelbetec.HotkeyAction;
import pelbetec.selection.SelectionSource;
import trader.option.OptionContext;
import trader.option.combo.ComboLeg;
import trader.option.combo.SpreadBuilderPanel;
import trader.option.data.ChainData;
import trader.option.data.OptionModel;
import trader.option.data.OptionRow;
import veldaren.plaf.buttons.ActionButton;

/** The option trader's chain: one row an expiry and strike, with the put beside the call, narrowed by the filters. */
public class OptionChainJobTest {
    @Test
    public void showsTheChainOfAnUnderlyingAndFiltersItsExpiries() throws Exception {
        LoggedInSession.start();
        OptionContext context = new OptionContext(null);
        ChainData chain = new ChainData(context);
        OptionModel model = new OptionModel(chain, context);
        BlockingQueue<Integer> refreshed = new LinkedBlockingQueue<Integer>();
        chain.addListener(refreshed::add);
        MarketDataContract underlying = MarketDataContract.forConid(1001);
        if (underlying.getSymbol() == null) {
            underlying.setSymbol("AAPL");
        }
        chain.load(underlying);
        LoggedInSession.next(refreshed);

        assertEquals(5, model.getRowCount());
        OptionRow first = (OptionRow) model.getRowAt(0, true);
        assertEquals("20270115", first.getContract().getExpiry());
        assertEquals(180.0, first.getContract().getStrike(), 0);
        assertEquals(first.getContract().getStrike(), first.getCounterpart().getContract().getStrike(), 0);

        context.getSettings().setValues(FilterKeys.EXPIRIES, Collections.singletonList("20280121"));
        chain.filtersChanged();
        LoggedInSession.next(refreshed);
        assertEquals(2, model.getRowCount());
    }

    /**
     * The Spread Builder tab: two options as legs, the order line's click makes the combo's order,
     * and each Submit sends an order of its own: after the first was cancelled, the second works at
     * the server under another id, and both are among the session's orders. A third leg makes a new
     * combo, which the session has no price rule for: the status still shows the order at its price.
     */
    @Test
    public void theSpreadBuildersSubmitSendsAnOrderOfItsOwnEachTime() throws Exception {
        AppContext context = LoggedInSession.start();
        BlockingQueue<MarketDataContract> found = new LinkedBlockingQueue<MarketDataContract>();
        context.getServices().requestContract(4001, null, "test", found::add);
        MarketDataContract first = LoggedInSession.next(found);
        context.getServices().requestContract(4003, null, "test", found::add);
        MarketDataContract second = LoggedInSession.next(found);
        BlockingQueue<FixMessage> reports = new LinkedBlockingQueue<FixMessage>();
        context.getOrderManager().addReportHandler(new MessageHandler() {
            public boolean supportsMessage(int type) {
                return type == 8;
            }

            public void handleMessage(int type, FixMessage report) {
                reports.add(report);
            }
        });
        SpreadBuilderPanel[] tab = new SpreadBuilderPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            tab[0] = new SpreadBuilderPanel(null);
            tab[0].setInstrument(MarketDataContract.forConid(1001));
            tab[0].setLeg(first, 0);
            // both legs bought, as the cash account holds no option to sell
            tab[0].getSpreadBuilder().insertLeg(second, OrderSide.BUY, SelectionSource.DEFAULT);
            tab[0].getSpreadBuilder().submitWithCreator(null);
        });
        ActionButton submit = HotkeyAction.findDescendant(ActionButton.class, tab[0]);
        for (int i = 0; i < 200 && !(submit.getButton().isEnabled() && tab[0].getSpreadBuilder().getSpread().getContract().isComposite()); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> {
            tab[0].getSpreadBuilder().getSpread().setQuantity(1);
            tab[0].getSpreadBuilder().getSpread().setPrice(1.0);
            submit.getButton().doClick();
        });
        String firstId = nextComboReport(reports, "0").getFirst("11");
        context.getOrderManager().cancelOrder(context.getOrderManager().findOrder(firstId));
        nextComboReport(reports, "4");

        SwingUtilities.invokeAndWait(submit.getButton()::doClick);
        FixMessage again = nextComboReport(reports, null);
        assertEquals(again.getFirst("58"), "0", again.getFirst("39"));
        String secondId = again.getFirst("11");
        assertNotEquals(firstId, secondId);
        assertNotSame(context.getOrderManager().findOrder(firstId), context.getOrderManager().findOrder(secondId));
        context.getOrderManager().cancelOrder(context.getOrderManager().findOrder(secondId));
        nextComboReport(reports, "4");

        context.getServices().requestContract(4005, null, "test", found::add);
        MarketDataContract third = LoggedInSession.next(found);
        SwingUtilities.invokeAndWait(() -> tab[0].getSpreadBuilder().insertLeg(third, OrderSide.BUY, SelectionSource.DEFAULT));
        JLabel status = null;
        for (int i = 0; i < 100 && status == null; i++) {
            Thread.sleep(100);
            status = OrderTicketJobTest.find(tab[0], JLabel.class, label -> String.valueOf(label.getText()).contains(" @ "));
        }
        assertNotNull("the status shows the order at its price", status);
        SwingUtilities.invokeAndWait(tab[0]::release);
    }

    /** An option picked for the leg at an index that holds one takes its place: the spread keeps two legs. */
    @Test
    public void anOptionPickedForAHeldLegReplacesIt() throws Exception {
        AppContext context = LoggedInSession.start();
        BlockingQueue<MarketDataContract> found = new LinkedBlockingQueue<MarketDataContract>();
        for (int conid : new int[] {4001, 4003, 4005}) {
            context.getServices().requestContract(conid, null, "test", found::add);
        }
        MarketDataContract[] options = {LoggedInSession.next(found), LoggedInSession.next(found), LoggedInSession.next(found)};
        SwingUtilities.invokeAndWait(() -> {
            SpreadBuilderPanel tab = new SpreadBuilderPanel(null);
            tab.setInstrument(MarketDataContract.forConid(1001));
            tab.setLeg(options[0], 0);
            tab.setLeg(options[1], 1);
            tab.setLeg(options[2], 0);
            List<ComboLeg> legs = tab.getSpreadBuilder().getCombo().getLegs();
            assertEquals(2, legs.size());
            assertFalse(legs.get(0).getContract().matches(options[0]) || legs.get(1).getContract().matches(options[0]));
            tab.release();
        });
    }

    /** The next report of an AAPL order that is no combo's leg, of the status when one is given. */
    private static FixMessage nextComboReport(BlockingQueue<FixMessage> reports, String status) throws InterruptedException {
        while (true) {
            FixMessage report = LoggedInSession.next(reports);
            if ("AAPL".equals(report.getFirst("55")) && !report.getFirst("11").contains("/")
                    && (status == null || status.equals(report.getFirst("39")))) {
                return report;
            }
        }
    }
}
