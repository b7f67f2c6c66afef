package jclient;

/** The mode the application runs in: full trading, or market and financial data only. */
public enum ApplicationMode {
    TRADING(true),
    FINANCIAL_DATA(false);

    private final boolean m_tradingAllowed;

    ApplicationMode(boolean tradingAllowed) {
        m_tradingAllowed = tradingAllowed;
    }

    /** True when actions that trade may be offered in this mode. */
    public boolean allowsTradingAction() {
        return m_tradingAllowed;
    }
}
