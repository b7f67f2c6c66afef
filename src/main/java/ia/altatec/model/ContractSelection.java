/*
 * Wraps a market data contract as a ValueHolder value.
 */
package ia.altatec.model;

import jclient.MarketDataContract;

import veldaren.wintab.ValueHolder;

public final class ContractSelection
extends ValueHolder<MarketDataContract> {
    public ContractSelection(MarketDataContract contract) {
        super(contract);
    }
}
