package jclient;

import com.ib.jolt.util.Destroyable;

/**
 * Keeps the contract subscribed while its owner lives: it holds a reference on the contract
 * from construction until it is destroyed.
 */
public class ContractSubscription implements Destroyable {
    private final MarketDataContract m_contract;
    private final SubscriptionKey m_key;

    public ContractSubscription(MarketDataContract contract) {
        m_contract = contract;
        m_key = new SubscriptionKey(Integer.toHexString(System.identityHashCode(this)), "ContractSubscription");
        m_contract.subscribe(m_key);
    }

    @Override
    public void destroy() {
        m_contract.unsubscribe(m_key);
    }
}
