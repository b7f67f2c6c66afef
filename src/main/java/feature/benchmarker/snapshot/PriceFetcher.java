package feature.benchmarker.snapshot;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashMap;
import java.util.Map;

import jclient.MarketDataContract;
import jclient.PriceCallback;
import jclient.PriceSnapshot;
import jclient.record.QuoteRecord;

/**
 * Takes one price snapshot: it asks the live quote of each contract for its price and hands the
 * prices to the handler once every contract has answered or timed out. A contract without a
 * price gets Double.MAX_VALUE.
 */
public class PriceFetcher {

    /** How long a contract's price is waited for. */
    static final int TIMEOUT_MILLIS = 5000;

    private final PricesSnapshot request;
    private final SnapshotHandler handler;
    private final Map<ContractID, SnapshotEntry> entries = new HashMap<ContractID, SnapshotEntry>();
    private int pending;
    private boolean stopped;

    public PriceFetcher(SnapshotBuilder builder, SnapshotHandler handler) {
        this.request = builder.build();
        this.handler = handler;
    }

    public void start() {
        synchronized (this) {
            pending = request.getContracts().size();
        }
        if (request.getContracts().isEmpty()) {
            finish();
            return;
        }
        for (Map.Entry<MarketDataContract, PricesSnapshot.Type> e : request.getContracts().entrySet()) {
            final MarketDataContract contract = e.getKey();
            PriceSnapshot quote = contract.getQuote();
            quote.requestPrice(e.getValue().getPriceType(), TIMEOUT_MILLIS, new PriceCallback(quote) {
                @Override
                public void onPrice(double price, QuoteRecord record) {
                    answer(contract, price);
                }

                @Override
                public void onNoPrice(boolean invalidPrice) {
                    answer(contract, Double.MAX_VALUE);
                }
            });
        }
    }

    private void answer(MarketDataContract contract, double price) {
        synchronized (this) {
            if (stopped) {
                return;
            }
            entries.put(new ContractID(contract.getConid()), new SnapshotEntry(price, contract.getAverageCost()));
            if (--pending > 0) {
                return;
            }
        }
        finish();
    }

    private void finish() {
        SnapshotData data;
        synchronized (this) {
            if (stopped) {
                return;
            }
            stopped = true;
            data = new SnapshotData(entries, System.currentTimeMillis());
        }
        handler.onSnapshot(data);
    }

    /** Prices that come after this are dropped and no snapshot is handed on. */
    public synchronized void stop() {
        stopped = true;
    }

    public void destroy() {
        stop();
    }
}
