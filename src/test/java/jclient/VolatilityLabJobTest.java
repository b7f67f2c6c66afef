package jclient;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

import generictick.GenericTick;
import generictick.TickType;
import jclient.record.KeepAlivePreference;

/**
 * The volatility lab's job: an underlying's quote carries its historical volatility and the
 * implied volatility of each expiry, read as the lab's counters read them.
 */
public class VolatilityLabJobTest {
    @Test
    public void receivesTheHistoricalAndImpliedVolatility() throws Exception {
        LoggedInSession.start();
        BlockingQueue<MarketDataEvent> updates = new LinkedBlockingQueue<MarketDataEvent>();
        PriceSnapshot snapshot = MarketDataContract.forConid(1001).getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
        MarketDataListener listener = new MarketDataListener() {
            @Override
            public void onMarketData(MarketDataEvent event) {
                updates.add(event);
            }
        };
        GenericTick implied = new GenericTick("expiry=20270115");
        snapshot.addListener(listener);
        try {
            while (!isVolatility(implied.getValue(snapshot)) || !isVolatility(TickType.HISTORICAL_VOLATILITY.getValue(snapshot))) {
                LoggedInSession.next(updates);
            }
            assertTrue(snapshot.getFallbackVolatility() == TickType.HISTORICAL_VOLATILITY.getValue(snapshot));
        } finally {
            snapshot.removeListener(listener);
        }
    }

    /** A yearly volatility as a share: unset values and the no-value marks fail. */
    private static boolean isVolatility(double value) {
        return value > 0.05 && value < 1;
    }
}
