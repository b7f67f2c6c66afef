package jalrotor;

/**
 * Hears that the portfolio's items changed; it is told the items as they now are.
 */
public abstract class PortfolioUpdateListener implements PositionListener
{
	public abstract void onPortfoliosUpdated(PortfolioItem[] items);
}
