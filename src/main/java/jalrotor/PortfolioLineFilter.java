package jalrotor;

import portfolio.PortfolioLine;

/**
 * Chooses the portfolio lines that a view shows.
 */
public abstract class PortfolioLineFilter
{
	/** True for a line that the view shows. */
	public abstract boolean accepts(PortfolioLine portfolioLine);
}
