package feature.evrule;

import jclient.MarketDataContract;

/**
 * A rule that tells which instruments it applies to.
 */
public interface EvRule {

    boolean matches(MarketDataContract contract, String ticker);
}
