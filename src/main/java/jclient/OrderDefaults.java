package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import belvalio.OrderDefault;

import jfix.InstrumentDetails;

/**
 * The order defaults of the accounts: for each account, a preset for each kind of instrument, and
 * the preset that new orders of each side start with.
 */
public class OrderDefaults {
    private final Map<String, Map<InstrumentDetails, OrderDefault>> m_defaults = new ConcurrentHashMap<String, Map<InstrumentDetails, OrderDefault>>();

    /** The preset of the account for orders of the side; null when the account has none. */
    public OrderDefault find(String account, InstrumentDetails side) {
        Map<InstrumentDetails, OrderDefault> bySide = m_defaults.get(String.valueOf(account));
        return bySide == null ? null : bySide.get(side);
    }

    /**
     * The preset of the account that the order defaults panel edits for a contract of the kind of
     * instrument, made on first use for that kind.
     */
    public OrderDefault get(String account, InstrumentDetails kind) {
        return presets(account).computeIfAbsent(kind, k -> new OrderDefault(k.getCode()));
    }

    /**
     * Makes the preset that the order defaults panel kept last the account's buy preset, which find
     * gives first (the option chain's trading action starts its order from it).
     */
    public void keep(String account, OrderDefault preset) {
        presets(account).put(InstrumentDetails.BUY, preset);
    }

    private Map<InstrumentDetails, OrderDefault> presets(String account) {
        return m_defaults.computeIfAbsent(String.valueOf(account), a -> new ConcurrentHashMap<InstrumentDetails, OrderDefault>());
    }
}
