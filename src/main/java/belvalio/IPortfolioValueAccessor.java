package belvalio;

import elradex.PositionSorter;
import feature.combo.position.ComboPositionAggregation;
import jclient.MarketDataContract;

/**
 * Reads the text a portfolio cell shows for a contract.
 */
public interface IPortfolioValueAccessor
{
	String getValue(PositionSorter portfolio, MarketDataContract contract, ComboPositionAggregation comboAggregation);
}
