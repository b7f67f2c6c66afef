package jclient;

import jfix.ExchangeNames;
import jfix.RouteCodes;

/**
 * What an order starts with before the user picks otherwise: the route of its own exchange.
 */
public class QuoteDefaults {
    private final Quote m_quote;

    QuoteDefaults(Quote quote) {
        m_quote = quote;
    }

    /** The code of the order's exchange as a route; '?' when the exchange is no coded route. */
    public char getRouteCode() {
        return RouteCodes.toRouteCode(ExchangeNames.normalizeExchange(m_quote.getExchange()));
    }
}
