package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

import feature.spreadscanner.SpreadScannerContext;
import feature.spreadscanner.SpreadScanner;
import feature.spreadscanner.ResultTable;
import feature.spreadscanner.SpreadScanResult;
import feature.spreadscanner.SpreadScannerConfig;
import feature.spreadscanner.SpreadScannerContent;
import feature.spreadscanner.SpreadScannerOutcome;
import feature.spreadscanner.SpreadScannerPageModel;
import feature.spreadscanner.SpreadScannerResultRow;

/**
 * The spread lab's job: a scan of an underlying's spreads at an expiry sends its request, and the
 * server's ranked spreads fill the lab's result rows.
 */
public class SpreadLabJobTest {
    @Test
    public void scansTheRankedSpreadsOfAnExpiry() throws Exception {
        LoggedInSession.start();
        SpreadScannerConfig config = new SpreadScannerConfig();
        SpreadScannerContext context = new SpreadScannerContext(config);
        SpreadScannerContent content = context.getOrMakeContent();
        content.setUnderlying(MarketDataContract.forConid(1001));
        content.setExpiry("20270115");
        content.setBounds(185, Double.MAX_VALUE);
        // the user expects the price 10% higher at the expiry than it is
        content.setMovePercent(10);
        final SpreadScannerPageModel page = new SpreadScannerPageModel(config);
        final BlockingQueue<Integer> rows = new LinkedBlockingQueue<Integer>();
        new SpreadScanner(context, page, new ResultTable() {
            @Override
            public SpreadScannerPageModel getModel() {
                return page;
            }

            @Override
            public void refresh() {
                rows.add(page.getRowCount());
            }
        }).scan();
        while (LoggedInSession.next(rows) < 4) {
        }

        // the one pair of strikes from 185 on gives the bull and bear call and put spreads
        String[] strategies = new String[4];
        for (int i = 0; i < 4; i++) {
            SpreadScanResult result = ((SpreadScannerResultRow) page.getRowObject(i)).getResult();
            SpreadScannerOutcome outcome = result.getOutcome();
            strategies[i] = result.getStrategy();
            assertEquals(190, result.getLowStrike(), 0);
            assertEquals(200, result.getHighStrike(), 0);
            assertEquals(10, outcome.getMaxPotentialGain() + outcome.getMaxPotentialLoss(), 1e-6);
            assertEquals(1, outcome.getBepPrices().length);
            assertTrue(outcome.getBepPrices()[0] > 190 && outcome.getBepPrices()[0] < 200);
        }
        // under the forecast the spreads that gain from a rise rank first and are likelier to gain
        // than the market says
        assertTrue(strategies[0].startsWith("Bull") && strategies[1].startsWith("Bull"));
        SpreadScannerOutcome best = ((SpreadScannerResultRow) page.getRowObject(0)).getResult().getOutcome();
        assertTrue(best.getCustMoveProbabilityOfAnyGain() > best.getMktImpliedProbabilityOfAnyGain());
    }
}
