package feature.performance.portfolio;

import feature.probabilitylab.positions.PositionsHost;

/**
 * The positions that a performance scenario covers besides its contract. The default scope covers
 * none, so the scenario is worked out for the contract alone.
 */
public class PortfolioScope {
	public static final PortfolioScope DEFAULT = new PortfolioScope(null);

	private final PositionsHost positionsHost;

	public PortfolioScope(PositionsHost positionsHost) {
		this.positionsHost = positionsHost;
	}

	/** The positions of the scope; null for a scope without positions. */
	public PositionsHost getPositionsHost() {
		return positionsHost;
	}
}
