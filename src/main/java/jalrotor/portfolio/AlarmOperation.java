package jalrotor.portfolio;

/**
 * The portfolio table that the keys typed in it act on.
 */
class AlarmOperation {
	final PortfolioTable target;

	AlarmOperation(PortfolioTable target) {
		this.target = target;
	}
}
