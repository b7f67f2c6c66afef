package jalrotor.position;

import feature.combo.position.ComboPositionAggregation;

import jclient.MarketDataContract;

import jcolumn.UnrPnLColumn;
import jcolumn.portfolio.PositionView;

import talrenex.calc.PositionResult;
import talrenex.calc.PricingModel;

/**
 * A position in one contract: its contract id, the quantity held, the market price and the cost
 * basis. Double.MAX_VALUE marks a value that is not known yet. Subclasses compute the prices,
 * values and PnL of the position.
 */
public abstract class BasePosition implements Comparable<ContractPosition>
{
	private final int m_contractId;
	private double m_position;
	private double m_marketPrice;
	private double m_costBasis;

	protected BasePosition(int contractId, double position, double marketPrice, double costBasis)
	{
		m_contractId = contractId;
		m_position = position;
		m_marketPrice = marketPrice;
		m_costBasis = costBasis;
	}

	public int getContractId()
	{
		return m_contractId;
	}

	/** The contract id identifies the position. */
	public Object getKey()
	{
		return Integer.valueOf(m_contractId);
	}

	public double getPosition()
	{
		return m_position;
	}

	public void setPosition(double position)
	{
		m_position = position;
	}

	public double getMarketPrice()
	{
		return m_marketPrice;
	}

	public void setMarketPrice(double marketPrice)
	{
		m_marketPrice = marketPrice;
	}

	public double getCostBasis()
	{
		return m_costBasis;
	}

	public void setCostBasis(double costBasis)
	{
		m_costBasis = costBasis;
	}

	public abstract String getConId();

	public abstract String getName();

	public abstract String getSymbol();

	/** 1 for a long position, -1 for a short one, 0 when flat. */
	public abstract int getSide();

	public abstract double getPnL(PricingModel pricingModel);

	public abstract double getDeltaValueWithFlag(double priorDelta, boolean usePNLLiveValue, PricingModel pricingModel);

	public abstract double getMidPrice();

	public abstract double getCostPrice();

	public abstract double getAggregatedValue(ComboPositionAggregation aggregation);

	public abstract PositionResult getExposure();

	public abstract PositionResult getUnrealizedValue(ComboPositionAggregation aggregation, PositionView view);

	public abstract PositionResult getUnrealizedPnL(ComboPositionAggregation aggregation, PositionView view,
			UnrPnLColumn.ShowState showState);

	public abstract PositionResult getPositionValue(ComboPositionAggregation aggregation, PositionView view);

	/** Whether the position belongs to the top contract and may be shown under it. */
	public abstract boolean isValid(MarketDataContract topContract);
}
