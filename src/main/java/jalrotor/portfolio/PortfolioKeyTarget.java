package jalrotor.portfolio;

/**
 * The portfolio table that the keys typed in it act on.
 */
class PortfolioKeyTarget {
	final PortfolioTable target;

	PortfolioKeyTarget(PortfolioTable target) {
		this.target = target;
	}
}
