package cybezo;

import jalrotor.models.Callback;

import jclient.MarketDataContract;
import jclient.ContractKey;

import jfix.ConidExchangePair;

import optionmodel.order.OrderHolder;

/**
 * Looks up the indicative contract that stands for a contract, such as the index of an
 * underlying without market data of its own, among those resolved so far. One instance serves the
 * application.
 */
public class OrderLookup extends IndicativeContractCache {
    private static final OrderLookup INSTANCE = new OrderLookup();

    public static OrderLookup getInstance() {
        return INSTANCE;
    }

    /** The indicative contract of the contract, or null when none is known. */
    public static MarketDataContract lookup(MarketDataContract contract) {
        OrderHolder holder = contract == null ? null : INSTANCE.get(contract);
        return OrderHolder.isEmpty(holder) ? null : holder.getContract();
    }

    /** True when the contract was looked up, whatever the answer. */
    public boolean contains(MarketDataContract contract) {
        return holderOf(contract.getKey()) != null;
    }

    /** The holder of the contract's indicative contract, or null when it was not looked up. */
    public OrderHolder get(MarketDataContract contract) {
        return holderOf(contract.getKey());
    }

    /** True when an indicative contract is known for the contract of the pair. */
    public boolean isAvailable(ConidExchangePair pair, boolean required,
            IndicativeDataContractMgr$IndicativeDataPurpose purpose) {
        OrderHolder holder = holderOf(new ContractKey(pair.getConid(), pair.getExchange()));
        if (holder == NOT_REQUIRED) {
            return !required;
        }
        return !OrderHolder.isEmpty(holder);
    }

    /** Hands the name of the indicative contract of the pair to the callback, once it is known. */
    public void request(ConidExchangePair pair, Callback<String> callback) {
        OrderHolder holder = holderOf(new ContractKey(pair.getConid(), pair.getExchange()));
        MarketDataContract contract = OrderHolder.isEmpty(holder) ? null : holder.getContract();
        if (contract != null) {
            callback.execute(contract.symbol());
        }
    }
}
