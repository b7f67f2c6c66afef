package cybezo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractKey;

import optionmodel.order.OrderHolder;

/**
 * The indicative contracts known so far, by the key of the contract that they stand for. A
 * contract whose indicative contract is not needed, or could not be found, is kept under one of
 * the two markers, so that it is not looked up again.
 */
public class IndicativeContractCache {
    /** Skips the checks of the resolve steps; stays false. */
    static boolean bypass;

    /** The contract needs no indicative contract. */
    public static final OrderHolder NOT_REQUIRED = new OrderHolder(null);
    /** The indicative contract could not be found. */
    public static final OrderHolder FAILED = new OrderHolder(null);

    private final Map<ContractKey, OrderHolder> m_holders = new ConcurrentHashMap<ContractKey, OrderHolder>();

    /** Keeps the holder of the indicative contract of the key. */
    static void cache(IndicativeContractCache owner, ContractKey key, OrderHolder holder) {
        owner.m_holders.put(key, holder);
    }

    /** The holder kept for the key, or null when the key was never looked up. */
    OrderHolder holderOf(ContractKey key) {
        return m_holders.get(key);
    }

    /**
     * Finds the indicative contract of the contract: an answer kept from an earlier look-up goes to
     * the callback at once, else the contract is loaded and {@link IndicativeContractResolver}
     * answers.
     */
    public void resolve(MarketDataContract contract, ContractResolveCallback callback) {
        OrderHolder holder = holderOf(contract.getKey());
        if (holder == NOT_REQUIRED || holder == OrderHolder.EMPTY) {
            callback.onIndicativeContractNotRequired();
        } else if (holder == FAILED) {
            callback.onResolveFailed("Cannot resolve underlying EC for:" + contract.getDescription());
        } else if (holder != null && holder.getContract() != null) {
            callback.onContractResolved(holder.getContract());
        } else {
            new ResolveContractTask(this, contract, new IndicativeContractResolver(this, contract, callback)).run();
        }
    }

    /**
     * The indicative contract of the loaded contract, from its indicative id, kept under the
     * contract's key and reported to the callback; null, and kept as not required, when the
     * contract has none.
     */
    static MarketDataContract createEc(IndicativeContractCache owner, MarketDataContract contract, ContractResolveCallback callback) {
        int id = contract.getIndicativeId();
        MarketDataContract indicative = id == 0 ? null : AppContext.getInstance().getContracts().getContract(id);
        if (indicative == null) {
            cache(owner, contract.getKey(), NOT_REQUIRED);
            callback.onIndicativeContractNotRequired();
        } else {
            cache(owner, contract.getKey(), new OrderHolder(Integer.valueOf(id)));
            callback.onContractResolved(indicative);
        }
        return indicative;
    }
}
