package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.ChannelType;

/**
 * A subscription of a chart to the channel modes of the service, through which it sets them too.
 */
final class ModeSubscription implements ServiceSubscription, ChannelModeSubscription
{
	private final ServiceManager service;
	private final ChannelModeSubscriber context;


	ModeSubscription( ServiceManager service, ChannelModeSubscriber context)
	{
		this.service = service;
		this.context = context;
	}


	@Override public void setMode( ContractID contractId, ChannelType channel, Channel.Mode mode)
	{
		service.setMode( contractId, channel, mode);
	}


	@Override public void unsubscribe()
	{
		service.unsubscribe( context);
	}


	@Override public void cancel()
	{
		unsubscribe();
	}
}
