package belvalio;

import java.util.Map;

/**
 * Something done with the cash, by currency, of each portfolio an aggregation covers.
 */
public interface ICurrencyMapAction
{
	void perform(Map<String, Double> currencyPositions);
}
