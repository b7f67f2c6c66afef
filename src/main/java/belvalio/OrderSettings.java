package belvalio;

import java.io.Serializable;

import jalrotor.portfolio.SecTypeCategory;

import jclient.PriceType;

import portfolio.ClosePositionOrderDialog.ClosePositionOrderType;
import portfolio.ClosePositionSide;

import trader.order.Unit;

/**
 * How the orders that close positions are made: the order type, the alternative type and the
 * offset of a relative order, the time in force and the limit price, with what the user last chose
 * to close.
 */
public class OrderSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The limit of a closing order when none is set: the midpoint, with no offset. */
	public static final PriceTypeQuantityUnit CLOSING_LIMIT_PRICE_DEFAULT_OFFSET =
			new PriceTypeQuantityUnit(PriceType.BIDASK_MIDPOINT, 0, Unit.AMOUNT);

	private ClosePositionOrderType m_closeOrderType = ClosePositionOrderType.LMT;
	private ClosePositionOrderType m_altOrderType = ClosePositionOrderType.MKT;
	private String m_timeInForce = "DAY";
	/** The offset of a relative order; Double.MAX_VALUE while none is set. */
	private double m_offset = Double.MAX_VALUE;
	private PriceTypeQuantityUnit m_closingLimitPrice;
	private int m_closePercent = 100;
	private SecTypeCategory m_secTypeCategory;
	private ClosePositionSide m_closePositionSide = ClosePositionSide.SHORT_LONG;

	public ClosePositionOrderType getCloseOrderType()
	{
		return m_closeOrderType;
	}

	public void setCloseOrderType(ClosePositionOrderType type)
	{
		m_closeOrderType = type;
	}

	public ClosePositionOrderType getAltOrderType()
	{
		return m_altOrderType;
	}

	public void setAltOrderType(ClosePositionOrderType type)
	{
		m_altOrderType = type;
	}

	public String getTimeInForce()
	{
		return m_timeInForce;
	}

	public void setTimeInForce(String timeInForce)
	{
		m_timeInForce = timeInForce;
	}

	public double getOffset()
	{
		return m_offset;
	}

	public void setOffset(double offset)
	{
		m_offset = offset;
	}

	/** The limit price of the closing order, or null while none is set. */
	public PriceTypeQuantityUnit getClosingLimitPrice()
	{
		return m_closingLimitPrice;
	}

	public void setClosingLimitPrice(PriceTypeQuantityUnit price)
	{
		m_closingLimitPrice = price;
	}

	/** The share of each position to close, in percent. */
	public int getClosePercent()
	{
		return m_closePercent;
	}

	public void setClosePercent(int percent)
	{
		m_closePercent = percent;
	}

	/** The kinds of contract whose positions are closed. */
	public void setSecTypeCategory(SecTypeCategory category)
	{
		m_secTypeCategory = category;
	}

	/** The side of the positions that are closed. */
	public ClosePositionSide getClosePositionSide()
	{
		return m_closePositionSide;
	}

	public void setClosePositionSide(ClosePositionSide side)
	{
		m_closePositionSide = side;
	}
}
