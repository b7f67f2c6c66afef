package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;
import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The services of the engine's client: a quote request gets a quote service, any other request
 * an option service. The volatility curves that the engine works out are handed to the option
 * services that subscribed to their chain.
 */
public class RequestServices
{
	private final List<ClientService> open = new CopyOnWriteArrayList<ClientService>();


	public ClientService open( ContractRequest request)
	{
		ClientService service = request instanceof QuoteRequest
			? new QuoteService( this, (QuoteRequest)request)
			: new OptionService( this, request);
		open.add( service);
		return service;
	}


	void closed( ClientService service)
	{
		open.remove( service);
	}


	/** Hands the curve of the chain, of the kind given, to each option service subscribed to it. */
	public void publishVolCurve( OptionChainSource opt, ContractID underlyingId, Expiry expiry, VolCurveType curveType, DataSource ref, Channel.Mode mode)
	{
		ChainRequest chain = new ChainRequest( underlyingId, expiry, curveType);
		for (ClientService service : open) {
			if (service instanceof OptionService) {
				((OptionService)service).deliver( chain, opt, ref, mode); }
		}
	}
}
