package feature.probabilitylab.model;

import jclient.Contract2;

/**
 * A row of the lab's expiry table: the underlying contract, or the spread, that one expiry
 * stands for.
 */
public interface VolatilityRow {

    Contract2 getContract();
}
