package portfolio.model;

import java.util.HashMap;

import jclient.Contract2;

/**
 * Contracts by the currency (or symbol) they are traded for.
 */
class ContractTable extends HashMap<String, Contract2> {
}
