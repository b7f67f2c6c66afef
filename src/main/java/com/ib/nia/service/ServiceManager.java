package com.ib.nia.service;

import com.ib.jolt.ref.InstrumentRef;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.PdfControlIf;
import com.ib.nia.NiaEngine;
import com.ib.nia.env.Settings;
import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.ChannelMode;
import com.ib.nia.refstore.ChannelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's service, on top of the engine. Once destroyed it no longer reaches the engine.
 */
public class ServiceManager implements NiaService, Destroyable
{
	private volatile NiaEngine engine;
	private final Map<ContractID, ChannelMode> modes = new ConcurrentHashMap<ContractID, ChannelMode>();
	private final List<ChannelModeSubscriber> subscribers = new CopyOnWriteArrayList<ChannelModeSubscriber>();
	private final List<PdfControlIf.HierarchyNotifierIf> hierarchySubscribers = new CopyOnWriteArrayList<PdfControlIf.HierarchyNotifierIf>();
	private final PriceControl priceControl = new PriceControl();
	
	
	public ServiceManager( NiaEngine engine)
	{
		this.engine = engine;
	}
	
	
	@Override public Settings getSettings()
	{
		NiaEngine e = engine;
		if (e == null) {
			throw new IllegalStateException( "the service is destroyed"); }
		return e.settings();
	}
	
	
	@Override public ServiceSubscription subscribe( ChannelModeSubscriber context)
	{
		subscribers.add( context);
		context.onChannelModes( new HashMap<ContractID, ChannelMode>( modes), Collections.<InstrumentRef, ChannelMode>emptyMap());
		return new ModeSubscription( this, context);
	}


	/** Sets the mode of the channel of the underlying and tells every subscriber. */
	void setMode( ContractID contractId, ChannelType channel, Channel.Mode mode)
	{
		modes.put( contractId, new ChannelMode( channel, mode));
		Map<ContractID, ChannelMode> current = new HashMap<ContractID, ChannelMode>( modes);
		for (ChannelModeSubscriber each : subscribers) {
			each.onChannelModes( current, Collections.<InstrumentRef, ChannelMode>emptyMap()); }
	}


	@Override public PriceControl priceControl()
	{
		return priceControl;
	}


	@Override public ServiceSubscription subscribeModelHierarchy( PdfControlIf.HierarchyNotifierIf notifier)
	{
		hierarchySubscribers.add( notifier);
		return () -> hierarchySubscribers.remove( notifier);
	}


	void unsubscribe( ChannelModeSubscriber context)
	{
		subscribers.remove( context);
	}


	@Override public void destroy()
	{
		engine = null;
		subscribers.clear();
		hierarchySubscribers.clear();
	}
}
