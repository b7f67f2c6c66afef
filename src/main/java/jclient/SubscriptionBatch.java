package jclient;

import java.util.LinkedHashSet;
import java.util.Set;

import elrelin.SecDef;

/**
 * Keeps the quotes of a set of securities subscribed: a new set subscribes the securities that
 * join it and cancels those that left it.
 */
public class SubscriptionBatch {
    private final Set<MarketDataContract> m_contracts = new LinkedHashSet<MarketDataContract>();

    public synchronized void updateSecurities(SecDef[] securities) {
        Set<MarketDataContract> next = new LinkedHashSet<MarketDataContract>();
        for (SecDef security : securities) {
            if (security != null) {
                next.add(AppContext.getInstance().getContracts().create(security));
            }
        }
        for (MarketDataContract contract : m_contracts) {
            if (!next.contains(contract)) {
                contract.getMarketData().follow(false);
            }
        }
        for (MarketDataContract contract : next) {
            if (!m_contracts.contains(contract)) {
                contract.getMarketData().follow(true);
            }
        }
        m_contracts.clear();
        m_contracts.addAll(next);
    }
}
