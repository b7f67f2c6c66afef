package belvalio;

import elradex.PositionSorter;
import feature.combo.position.ComboPositionAggregation;
import jclient.Contract2;

/**
 * Reads the text a portfolio cell shows for a contract.
 */
public interface IPortfolioValueAccessor
{
	String getValue(PositionSorter portfolio, Contract2 contract, ComboPositionAggregation comboAggregation);
}
