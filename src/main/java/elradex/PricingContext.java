package elradex;

import jfix.InstrumentDetails;

/**
 * What the pricing of a contract's position depends on: its instrument, and the symbol and
 * exchange under which its bond factors are kept.
 */
public final class PricingContext {
    private final String m_symbol;
    private final String m_exchange;
    private final InstrumentDetails m_instrument;

    public PricingContext(String symbol, String exchange, InstrumentDetails instrument) {
        m_symbol = symbol;
        m_exchange = exchange;
        m_instrument = instrument;
    }

    public String symbol() {
        return m_symbol;
    }

    public String exchange() {
        return m_exchange;
    }

    public InstrumentDetails instrument() {
        return m_instrument;
    }
}
