package feature.probabilitylab.model;

import jclient.MarketDataContract;

/**
 * A row of the lab's expiry table: the underlying contract, or the spread, that one expiry
 * stands for.
 */
public interface VolatilityRow {

    MarketDataContract getContract();
}
