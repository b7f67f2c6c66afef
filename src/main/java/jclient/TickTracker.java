package jclient;

import generictick.tick;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jclient.record.KeepAlivePreference;

/**
 * Records, per subscription key, the generic ticks of a contract that have arrived: a tick counts
 * once the contract's market data held a value for it.
 */
public class TickTracker {
    private final MarketDataContract m_contract;
    private final Map<String, Set<tick>> m_seen = new ConcurrentHashMap<String, Set<tick>>();

    public TickTracker(MarketDataContract contract) {
        m_contract = contract;
    }

    /** True once the tick has arrived for the subscription key. */
    public boolean hasTick(tick t, String key) {
        Set<tick> seen = m_seen.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
        if (seen.contains(t)) {
            return true;
        }
        double value = t.getValue(m_contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS));
        if (Double.isNaN(value)) {
            return false;
        }
        seen.add(t);
        return true;
    }
}
