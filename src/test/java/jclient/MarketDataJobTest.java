package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;

import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

/** The quote of a contract, subscribed by its snapshot's listener and received from the server. */
public class MarketDataJobTest {
    @BeforeClass
    public static void logIn() throws Exception {
        LoggedInSession.start();
    }

    @Test
    public void receivesTheQuoteOfAContract() throws Exception {
        BlockingQueue<MarketDataEvent> updates = new LinkedBlockingQueue<MarketDataEvent>();
        PriceSnapshot snapshot = MarketDataContract.forConid(1003).getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
        MarketDataListener listener = new MarketDataListener() {
            @Override
            public void onMarketData(MarketDataEvent event) {
                updates.add(event);
            }
        };
        snapshot.addListener(listener);
        try {
            while (!snapshot.hasVolume()) {
                LoggedInSession.next(updates);
            }
            assertEquals(169.90, snapshot.getBid(), 0.001);
            assertEquals(170.00, snapshot.getAsk(), 0.001);
            assertEquals(169.95, snapshot.getLast(), 0.001);
            assertEquals(168.30, snapshot.getClose(), 0.001);
            assertEquals(3870000, snapshot.getVolume());
            assertTrue(snapshot.isLive());
        } finally {
            snapshot.removeListener(listener);
        }
    }

    @Test
    public void aSnapshotReadAfterTheQuoteCameHoldsItsValues() throws Exception {
        BlockingQueue<MarketDataEvent> updates = new LinkedBlockingQueue<MarketDataEvent>();
        MarketData data = MarketDataContract.forConid(1002).getMarketData();
        PriceSnapshot managed = data.getSnapshot(KeepAlivePreference.MANAGED_INTERNALLY);
        MarketDataListener listener = new MarketDataListener() {
            @Override
            public void onMarketData(MarketDataEvent event) {
                updates.add(event);
            }
        };
        managed.addListener(listener);
        try {
            while (!managed.hasVolume()) {
                LoggedInSession.next(updates);
            }
            // a window that joins the running subscription reads the live snapshot for the first time
            assertEquals(20544000, data.getSnapshot(KeepAlivePreference.AS_IS).getVolume());
        } finally {
            managed.removeListener(listener);
        }
    }

    @Test
    public void anUnknownContractGetsNoPrice() throws Exception {
        BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
        PriceSnapshot snapshot = MarketDataContract.forConid(999999).getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
        snapshot.requestPrice(PriceType.DEFAULT, 60000, new PriceCallback(snapshot) {
            @Override
            public void onPrice(double price, QuoteRecord record) {
                answers.add(price);
            }

            @Override
            public void onNoPrice(boolean invalidPrice) {
                answers.add(invalidPrice);
            }
        });
        // the server's refusal ends the request at once, not its timeout
        assertEquals(Boolean.TRUE, LoggedInSession.next(answers));
        assertTrue(PriceSnapshot.isMissing(snapshot));
    }
}
