package com.ib.nia.env;

/**
 * User settings of the analytics engine that the application changes while it runs.
 */
public class Settings
{
	private volatile boolean useLocalBidAskIV;
	
	
	/** Whether the implied volatilities of bid and ask are computed here rather than served. */
	public void setUseLocalBidAskIV( boolean useLocalBidAskIV)
	{
		this.useLocalBidAskIV = useLocalBidAskIV;
	}
}
