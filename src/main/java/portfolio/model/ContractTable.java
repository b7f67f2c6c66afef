package portfolio.model;

import java.util.HashMap;

import jclient.MarketDataContract;

/**
 * Contracts by the currency (or symbol) they are traded for.
 */
class ContractTable extends HashMap<String, MarketDataContract> {
}
