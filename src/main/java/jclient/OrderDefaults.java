package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import belvalio.OrderDefault;

import jfix.InstrumentDetails;

/**
 * The order defaults of the accounts: for each account, the preset that new orders of each side
 * start with.
 */
public class OrderDefaults {
    private final Map<String, Map<InstrumentDetails, OrderDefault>> m_defaults = new ConcurrentHashMap<String, Map<InstrumentDetails, OrderDefault>>();

    /** The preset of the account for orders of the side; null when the account has none. */
    public OrderDefault find(String account, InstrumentDetails side) {
        Map<InstrumentDetails, OrderDefault> bySide = m_defaults.get(account);
        return bySide == null ? null : bySide.get(side);
    }

    /** The preset of the account for orders of the kind of instrument, made on first use. */
    public OrderDefault get(String account, InstrumentDetails kind) {
        return m_defaults.computeIfAbsent(String.valueOf(account), a -> new ConcurrentHashMap<InstrumentDetails, OrderDefault>())
                .computeIfAbsent(kind, k -> new OrderDefault(k.getCode()));
    }
}
