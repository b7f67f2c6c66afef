package belvalio.chart;

import jclient.MarketDataContract;

import solleza.settings.PriceSource;

/**
 * The series that a chart draws for one contract: the contract, the price source its bars come
 * from and whether the extended (outside regular hours) data is included.
 */
public class SeriesList
{
	private MarketDataContract m_contract;
	private PriceSource m_priceSource;
	protected boolean m_extended;

	public SeriesList(MarketDataContract contract, PriceSource priceSource)
	{
		m_contract = contract;
		m_priceSource = priceSource;
	}

	public MarketDataContract getContract()
	{
		return m_contract;
	}

	public PriceSource getPriceSource()
	{
		return m_priceSource;
	}

	public void setPriceSource(PriceSource priceSource)
	{
		m_priceSource = priceSource;
	}

	public boolean isExtended()
	{
		return m_extended;
	}

	public <T> T accept(SeriesVisitor<T> visitor)
	{
		return visitor.visit(this);
	}
}
