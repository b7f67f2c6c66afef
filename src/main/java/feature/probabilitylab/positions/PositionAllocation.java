package feature.probabilitylab.positions;

import java.util.Map;
import java.util.Set;

import jclient.Contract2;

/**
 * How a combo position is split over its legs: the quantity of each leg held in the primary
 * account and in the others, and the legs that the position closes.
 */
public interface PositionAllocation {
    Map<Contract2, Integer> getPrimary();

    Map<Contract2, Integer> getSecondary();

    Set<Contract2> getClosing();
}
