package trader.cm;

/**
 * Whether the portfolio of the session has loaded.
 */
public enum PortfolioState {
	LOADING,
	READY,
	FAILED;
}
