package feature.volatilitylab.base;

import jxmlable.ForQA;

public class MarketDataCounter implements ForQA
{
	private final int[] m_values = new int[MarketDataCounter$Type.values().length];
	
	public void incTotal()
	{
		// TOTAL is counted separately, so callers must increment it along with the other types.
		inc(MarketDataCounter$Type.TOTAL); 
	}
	
	public void incValid()
	{
		inc(MarketDataCounter$Type.VALID); 
	}
	
	public void incUnconfirm()
	{
		inc(MarketDataCounter$Type.UNCONFIRM); 
	}
	
	public void incRejected()
	{
		inc(MarketDataCounter$Type.REJECTED);
	}

	/**
	 * The checks run in order, so rejection wins. Example: total 20 with 6 rejected gives 24 > 20,
	 * which shows MarketDataPermission even if the other 14 are valid. Exactly 25% (5 of 20) does
	 * not pass.
	 */
	public MarketDataCounter$ViewState state() 
	{
		int total = value(MarketDataCounter$Type.TOTAL);
		if (total == 0)
			return MarketDataCounter$ViewState.LoadingData;
		if ((value(MarketDataCounter$Type.REJECTED) * 4) > total)		//If rejected over 25% - show the rejected
			return MarketDataCounter$ViewState.MarketDataPermission;
		if ((value(MarketDataCounter$Type.VALID) * 4) > total)		//Once data made 25% - so we consider loaded
			return MarketDataCounter$ViewState.DataLoaded;
		if ((value(MarketDataCounter$Type.UNCONFIRM) * 4) > total)
			return MarketDataCounter$ViewState.LoadingData;
		return MarketDataCounter$ViewState.MissingMarketData;
	}
	
	private void inc(MarketDataCounter$Type type) 
	{
		m_values[type.ordinal()] += 1; 
	}
	
	private int value(MarketDataCounter$Type type) 
	{
		return m_values[type.ordinal()]; 
	}

	@Override
	public String toString() 
	{
		StringBuffer sb = new StringBuffer();
		for (MarketDataCounter$Type type : MarketDataCounter$Type.values())
			sb.append(type.name()).append("=").append(value(type)).append(", ");
		sb.append(state());
		return sb.toString();
	}
}
