package ia.var;

import java.util.Collection;

import jclient.MarketDataContract;

/**
 * The contracts that a tree of positions is built from.
 */
public interface TreeSource {

    Collection<MarketDataContract> getContracts();
}
