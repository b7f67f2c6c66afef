package elradex;

import jalrotor.PortfolioType;

import trader.cm.PortfolioState;

/**
 * Identifies the portfolio of one type and tracks whether it is loaded.
 */
public class PortfolioKey {
    private final PortfolioType m_type;
    private volatile PortfolioState m_state = PortfolioState.LOADING;

    public PortfolioKey(PortfolioType type) {
        m_type = type;
    }

    public PortfolioType getType() {
        return m_type;
    }

    PortfolioState getState() {
        return m_state;
    }

    void setState(PortfolioState state) {
        m_state = state;
    }
}
