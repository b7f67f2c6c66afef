package jclient;

/**
 * Rules about exchanges.
 */
public final class ExchangeRules {
    private ExchangeRules() {
    }

    /** An exchange the broker routes to elsewhere: one the session cannot route to itself. */
    public static boolean isExternal(String exchange) {
        return exchange != null && !exchange.isEmpty() && !AppContext.getInstance().isRoutableExchange(exchange);
    }
}
