package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.DataSource;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A request to the engine's client for the data of some contracts. The service opened for it
 * tells it of each volatility curve that comes for a chain it subscribed to.
 */
public abstract class ContractRequest
{
	private final Set<ContractID> contractIds;


	protected ContractRequest( Set<ContractID> contractIds)
	{
		this.contractIds = Collections.unmodifiableSet( new LinkedHashSet<ContractID>( contractIds));
	}


	public Set<ContractID> getContractIds()
	{
		return contractIds;
	}


	/** The current volatility curve of a chain that was asked for, from a channel in its mode. */
	public void onVolCurve( OptionChainSource opt, ChainRequest req, DataSource ref, Channel.Mode channelMode)
	{
	}


	/** The volatility curve of a chain at the last close. */
	public void onCloseVolCurve( OptionChainSource opt)
	{
	}
}
