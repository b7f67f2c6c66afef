package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;
import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.DataSource;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The option data of a request: it subscribes the request to the volatility curves of chains,
 * which the client hands it as they come, until it is closed.
 */
public class OptionService implements ClientService
{
	private final RequestServices services;
	private final ContractRequest request;
	private final Set<ChainRequest> chains = new CopyOnWriteArraySet<ChainRequest>();


	OptionService( RequestServices services, ContractRequest request)
	{
		this.services = services;
		this.request = request;
	}


	/** Starts or stops the request's subscription to the curve of the underlying's chain at the expiry. */
	public void setVolCurveSubscription( boolean subscribe, ContractID underlyingId, Expiry expiry, VolCurveType curveType)
	{
		ChainRequest chain = new ChainRequest( underlyingId, expiry, curveType);
		if (subscribe) {
			chains.add( chain); }
		else {
			chains.remove( chain); }
	}


	/** Hands the request the curve when it subscribed to the chain. */
	void deliver( ChainRequest chain, OptionChainSource opt, DataSource ref, Channel.Mode mode)
	{
		if (!chains.contains( chain)) {
			return; }
		if (chain.getCurveType() == VolCurveType.CLOSE) {
			request.onCloseVolCurve( opt); }
		else {
			request.onVolCurve( opt, chain, ref, mode); }
	}


	@Override public void close()
	{
		chains.clear();
		services.closed( this);
	}
}
