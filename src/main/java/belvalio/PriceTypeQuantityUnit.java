package belvalio;

import java.io.Serializable;

import jclient.PriceType;
import trader.order.Unit;

/**
 * A price given relative to a reference price: the reference (the price type), the offset from
 * it and the unit the offset is in.
 */
public class PriceTypeQuantityUnit implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final PriceType m_priceType;
	private final double m_value;
	private final Unit m_unit;

	public PriceTypeQuantityUnit(PriceType priceType, double value, Unit unit)
	{
		m_priceType = priceType;
		m_value = value;
		m_unit = unit;
	}

	public PriceType getPriceType()
	{
		return m_priceType;
	}

	public double getValue()
	{
		return m_value;
	}

	/** The same offset on the other side of the reference, for the closing order. */
	public PriceTypeQuantityUnit opposite()
	{
		return new PriceTypeQuantityUnit(m_priceType, -m_value, m_unit);
	}
}
