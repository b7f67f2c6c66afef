package com.ib.nia.service;

import com.ib.jolt.util.Destroyable;
import com.ib.nia.NiaEngine;
import com.ib.nia.env.Settings;

/**
 * The engine's service, on top of the engine. Once destroyed it no longer reaches the engine.
 */
public class ServiceManager implements NiaService, Destroyable
{
	private volatile NiaEngine engine;
	
	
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
	
	
	@Override public void destroy()
	{
		engine = null;
	}
}
