package feature.probabilitylab.positions;

import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

/**
 * How a combo position is split over its legs: the quantity of each leg held in the primary
 * account and in the others, and the legs that the position closes.
 */
public interface PositionAllocation {
    Map<MarketDataContract, Integer> getPrimary();

    Map<MarketDataContract, Integer> getSecondary();

    Set<MarketDataContract> getClosing();
}
