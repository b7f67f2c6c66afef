package solleza.xml;

import solleza.settings.DataFormat;
import solleza.settings.PriceSource;

import jclient.MarketDataContract;

/**
 * Builds the historical data queries of the chart.
 */
public final class QueryBuilder
{
	private QueryBuilder()
	{
	}

	/**
	 * A bar query for the contract and price source, starting at fromTime, in bars of the given
	 * format.
	 */
	public static Query createQuery(MarketDataContract contract, PriceSource source, boolean intraday, long fromTime,
			String localSymbol, DataFormat format)
	{
		Query query = new Query();
		query.setContractId(String.valueOf(contract.conid()));
		query.setSymbol(localSymbol);
		query.setInstrumentDetails(contract.getInstrumentDetails());
		query.setPriceSource(source);
		query.setIntraday(intraday);
		query.setStartTime(fromTime);
		query.setBarSize(format.getLabel());
		source.addToQuery(query);
		source.addOptionsTo(query);
		return query;
	}
}
