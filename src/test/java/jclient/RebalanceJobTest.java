package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import elradex.Decimals;
import jalrotor.def.AccountSpec;
import jutils.ErrorLog;
import talrenex.PositionCalculator;
import trader.common.data.table.DataTableContext;
import trader.rebalance.RebalanceModule;
import trader.rebalance.data.RebalanceConfig;
import trader.rebalance.data.RebalanceModel;
import trader.rebalance.portfolio.PortfolioRow;

/** The rebalance tool: a position's target share of the account gives the order that reaches it. */
public class RebalanceJobTest {
    @BeforeClass
    public static void logIn() throws Exception {
        LoggedInSession.start();
    }

    @Test
    public void aTargetShareGivesTheOrderThatReachesIt() throws Exception {
        RebalanceConfig config = RebalanceModule.getConfig();
        RebalanceModel model = config.createModel(new DataTableContext(config.getLayout(), null), null, null);
        model.start();
        try {
            PortfolioRow row = waitForValuedRow(model, "U100001", 1005);
            // the model is the table's: it is read and changed on the event thread, where it reloads
            SwingUtilities.invokeAndWait(() -> {
                // no target: no order
                assertEquals(0, model.createOrders(model.allRows()));

                // 200 XOM at 116.90 beside 100,000 cash: a quarter of 123,380 is 263 shares, 63 to buy
                row.setTargetPercent(25);
                assertEquals(1, model.createOrders(model.allRows()));
                assertEquals('1', row.getQuote().getSide());
                assertEquals(63, row.getQuote().getQuantity());
                assertEquals("XOM", row.getQuote().getContract().symbol());

                // a target of nothing sells the whole position, in place of the buy
                row.setTargetPercent(0);
                assertEquals(1, model.createOrders(model.allRows()));
                assertEquals('2', row.getQuote().getSide());
                assertEquals(200, row.getQuote().getQuantity());

                // a cleared target drops the row's order, so that "Transmit all" does not send it
                row.setTargetPercent(Double.NaN);
                assertEquals(0, model.createOrders(model.allRows()));
                assertNull(row.getQuote());
            });
        } finally {
            model.destroy();
        }
    }

    /**
     * Two AAPL Jan 2027 200 calls bought at 2.47, at 2.45 now: they are worth 2 x 100 x 2.45, their
     * P&L (the column of id 15) is 2 x 100 x (2.45 - 2.47), and an order is sized in contracts.
     */
    @Test
    public void anOptionPositionIsValuedWithItsMultiplier() throws Exception {
        BlockingQueue<MarketDataContract> found = new LinkedBlockingQueue<MarketDataContract>();
        LoggedInSession.start().getServices().requestContract(4005, null, "test", found::add);
        assertEquals(100, LoggedInSession.next(found).getMultiplier());
        PositionCalculator calculator = new PositionCalculator(new AccountSpec("U100009"));
        Decimals calls = new Decimals("AAPL", "U100009", null, 2, 2.47);
        calls.setMidPrice(2.45);
        calculator.setPositions(Collections.singletonMap(4005, calls));
        calculator.setValue(PortfolioRow.NET_LIQUIDATION, 100000);
        assertEquals(-4.0, calculator.weightedValue(4005, 2.45, false, null, null), 1e-9);

        PortfolioRow row = new PortfolioRow(calculator, 4005);
        assertEquals(490.0, row.getMarketValue(), 1e-9);
        // 1% of 100,000 is 4 contracts at 245: 2 more to buy
        row.setTargetPercent(1);
        assertTrue(row.createOrder());
        assertEquals(2, row.getQuote().getQuantity(), 0);
    }

    private static PortfolioRow waitForValuedRow(RebalanceModel model, String account, int conid) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            model.reload();
            PortfolioRow row = model.find(account, conid);
            if (row != null && !Double.isNaN(row.getPrice()) && ErrorLog.isValid(row.getNetLiquidation())) {
                return row;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("the position of " + account + " in " + conid + " has no value");
    }
}
