package belvalio;

import feature.combo.position.ComboPositionAggregation;
import elradex.Decimals;
import elradex.PositionSorter;
import jalrotor.PortfolioType;
import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * How the portfolio window adds up positions: over every portfolio of the account, or over one
 * portfolio only.
 */
public abstract class PortfolioAggregation
{
	/** The title of the portfolio tab. */
	public static String getTitle()
	{
		return TimeTagLabels.PORTFOLIO.getText();
	}

	public abstract boolean isAggregating();

	public abstract boolean matchesPortfolio(PortfolioType portfolio);

	/** The contract's value summed over the portfolios this aggregation covers. */
	public abstract double getAggregatedValue(MarketDataContract contract);

	/** The contract's position in the portfolio shown. */
	public abstract double getValue(MarketDataContract contract);

	public abstract boolean isPositionHeld(int conId);

	public abstract boolean hasPortfolioEntry(int conId);

	public abstract void forEachPortfolio(IPortfolioAction action);

	public abstract void forEachCurrencyMap(ICurrencyMapAction action);

	/** The application whose portfolios are added up. */
	protected AppContext getApplication()
	{
		return AppContext.getInstance();
	}

	/** The size of the contract's position in the portfolio; 0 when the portfolio has none. */
	protected static double getPortfolioValue(PositionSorter portfolio, MarketDataContract contract)
	{
		Decimals entry = portfolio.getEntry(contract.getConid());
		return entry == null ? 0 : entry.getQuantity();
	}

	/** The text a cell shows for the contract, or null when it shows the plain value. */
	public abstract String getDisplayValue(ActionTag tag, MarketDataContract contract, IPortfolioValueAccessor accessor,
			KeepAlivePreference kaPrefs, ComboPositionAggregation comboAgg);
}
