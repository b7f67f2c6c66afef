package jclient;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import jutils.ErrorLog;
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
            });
        } finally {
            model.destroy();
        }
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
