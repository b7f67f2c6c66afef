package feature.benchmarker.snapshot;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.MarketDataContract;
import jclient.PriceType;

/**
 * The contracts of a price snapshot, each with the kind of price that values it.
 */
public class PricesSnapshot {

    /** The kind of price a contract is valued at. */
    public enum Type {
        /** The last price, or the midpoint when there is no trade. */
        ALL(PriceType.DEFAULT),
        /** The midpoint, or the close when there is no quote. */
        CREDITMAN_OR_MARK(PriceType.BIDASK_MIDPOINT_OR_CLOSE);

        private final PriceType priceType;

        Type(PriceType priceType) {
            this.priceType = priceType;
        }

        public PriceType getPriceType() {
            return priceType;
        }
    }

    private final Map<MarketDataContract, Type> contracts;

    PricesSnapshot(Map<MarketDataContract, Type> contracts) {
        this.contracts = Collections.unmodifiableMap(new LinkedHashMap<MarketDataContract, Type>(contracts));
    }

    public Map<MarketDataContract, Type> getContracts() {
        return contracts;
    }
}
