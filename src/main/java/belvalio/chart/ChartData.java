package belvalio.chart;

import jclient.MarketDataContract;

/**
 * What a chart window shows: one contract, several, a spread or a composite. Contract selectors
 * hold it as an item; its text is what they display.
 */
public abstract class ChartData implements PropertySet
{
	public abstract Object get(ChartKey key);

	@Override
	public Object get(PropertyKey key)
	{
		return key == PropertyKey.CONTRACT ? get(ChartKey.CONTRACT) : null;
	}

	/** Data without a contract shows nothing. */
	public boolean isEmpty()
	{
		Object contract = get(ChartKey.CONTRACT);
		return !(contract instanceof MarketDataContract) || MarketDataContract.isEmpty((MarketDataContract) contract);
	}
}
