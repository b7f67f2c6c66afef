package trader.cm;

/**
 * Hears about changes of the portfolio and of its state.
 */
public interface PortfolioListener {
	void portfolioChanged(PortfolioState state);
}
