package feature.volatilitylab.base;

import jxmlable.ForQA;

public class MarketDataCounter implements ForQA
{
	/** The kinds of market data answers that are counted. */
	public enum Type
	{
		TOTAL, VALID, UNCONFIRM, REJECTED
	}

	/** What a volatility lab view shows: a message, or its data. */
	public enum ViewState
	{
		NeedMoreParams, LoadingData, DataLoaded, MissingOptions, MissingMarketData, MarketDataPermission,
		MissingSecurityPermissions, Ready, Computing
	}

	private final int[] m_values = new int[Type.values().length];

	/** A state set by the view; it takes the place of the counted one. */
	private volatile ViewState m_viewState;

	public void setViewState(ViewState viewState)
	{
		m_viewState = viewState;
	}
	
	public void incTotal()
	{
		// TOTAL is counted separately, so callers must increment it along with the other types.
		inc(Type.TOTAL); 
	}
	
	public void incValid()
	{
		inc(Type.VALID); 
	}
	
	public void incUnconfirm()
	{
		inc(Type.UNCONFIRM); 
	}
	
	public void incRejected()
	{
		inc(Type.REJECTED);
	}

	/**
	 * The checks run in order, so rejection wins. Example: total 20 with 6 rejected gives 24 > 20,
	 * which shows MarketDataPermission even if the other 14 are valid. Exactly 25% (5 of 20) does
	 * not pass.
	 */
	public ViewState state() 
	{
		if (m_viewState != null)
			return m_viewState;
		int total = value(Type.TOTAL);
		if (total == 0)
			return ViewState.LoadingData;
		if ((value(Type.REJECTED) * 4) > total)		//If rejected over 25% - show the rejected
			return ViewState.MarketDataPermission;
		if ((value(Type.VALID) * 4) > total)		//Once data made 25% - so we consider loaded
			return ViewState.DataLoaded;
		if ((value(Type.UNCONFIRM) * 4) > total)
			return ViewState.LoadingData;
		return ViewState.MissingMarketData;
	}
	
	private void inc(Type type) 
	{
		m_values[type.ordinal()] += 1; 
	}
	
	private int value(Type type) 
	{
		return m_values[type.ordinal()]; 
	}

	@Override
	public String toString() 
	{
		StringBuffer sb = new StringBuffer();
		for (Type type : Type.values())
			sb.append(type.name()).append("=").append(value(type)).append(", ");
		sb.append(state());
		return sb.toString();
	}
}
