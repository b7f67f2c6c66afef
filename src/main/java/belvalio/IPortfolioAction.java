package belvalio;

import elradex.PositionSorter;

/**
 * Something done with each portfolio an aggregation covers.
 */
public interface IPortfolioAction
{
	void perform(PositionSorter portfolio);
}
