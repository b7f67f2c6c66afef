package jclient;

import optionmodel.order.OrderHolder;
import trader.common.data.ContractLoadListener;
import trader.common.data.LoadListener;

/**
 * The contracts that one contract leads to: the indicative contract that it is linked to, and
 * other contracts that are asked for by symbol on its behalf.
 */
public class ContractLinks {
    private final MarketDataContract m_contract;

    public ContractLinks(MarketDataContract contract) {
        m_contract = contract;
    }

    /** The holder of the linked contract; {@link OrderHolder#EMPTY} when there is none. */
    public OrderHolder indicativeHolder() {
        int conid = m_contract.linkedConid();
        return conid != 0 ? new OrderHolder(Integer.valueOf(conid)) : OrderHolder.EMPTY;
    }

    /**
     * Finds the contract of the symbol among the session's contracts and tells the listener once it
     * is complete. An unknown symbol is reported to the listener as an error.
     */
    public void request(String symbol, final LoadListener listener) {
        MarketDataContract found = AppContext.getInstance().getContracts().lookup(symbol);
        if (MarketDataContract.isEmpty(found)) {
            listener.onContractError("No contract for symbol " + symbol + " (from " + m_contract.getSymbol() + ")");
            return;
        }
        found.resolve(new ContractLoadListener() {
            @Override
            public void onContractLoaded(MarketDataContract contract) {
                listener.onContractLoaded(contract);
            }

            @Override
            public void onContractError(String reason) {
                listener.onContractError(reason);
            }
        });
    }
}
