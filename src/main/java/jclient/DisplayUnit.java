package jclient;

/**
 * A unit that volatilities are shown in, with the symbol beside a value and its description.
 */
public enum DisplayUnit {
    ANNUAL("%", "Annual volatility, in percent"),
    DAILY("%/d", "Volatility per calendar day, in percent"),
    DAILY_BUSINESS_DAYS("%/bd", "Volatility per business day, in percent"),
    PERCENT("", "Annual volatility, as a number"),
    IMPLIED("IV", "Implied volatility of the option");

    private final String m_symbol;

    private final String m_description;

    DisplayUnit(String symbol, String description) {
        m_symbol = symbol;
        m_description = description;
    }

    public String getSymbol() {
        return m_symbol;
    }

    public String getDescription() {
        return m_description;
    }
}
