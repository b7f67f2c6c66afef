package jalrotor;

import jalrotor.portfolio.DrillDownState;
import jalrotor.portfolio.PortfolioRow;

/**
 * A portfolio table model whose rows form a drill down hierarchy.
 */
public interface PortfolioModel
{
	/** Where the row stands in the hierarchy, shown by the indicator of the first column. */
	DrillDownState getDrillDownState(PortfolioRow row);
}
