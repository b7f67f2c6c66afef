package jfix;

/**
 * The listing exchange of a contract, once the server has sent it.
 */
public class ExchangeInfo {
    private final String m_primaryExchange;

    public ExchangeInfo(String primaryExchange) {
        m_primaryExchange = primaryExchange;
    }

    public String getPrimaryExchange() {
        return m_primaryExchange;
    }

    /** True once the primary exchange is known. */
    public boolean isLoaded() {
        return m_primaryExchange != null;
    }
}
