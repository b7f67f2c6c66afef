/*
 * Public entry point that bundles an engine, a service manager over it, the environment and a
 * debug controller. Callers build it with Factory.createInstance, register a supplier through
 * setInstanceSupplier and fetch it later with instance(). destroy tears down the service before
 * the engine.
 */
package com.ib.nia;

import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Supplier;
import com.ib.nia.env.NiaEnv;
import com.ib.nia.service.NiaService;
import com.ib.nia.service.ServiceManager;

@DontObfuscate
public final class Nia implements NiaApi
{
	private static Supplier<Nia> instanceSupplier;
	
	public static void setInstanceSupplier( Supplier<Nia> supplier)
	{
		if (supplier == null) {
			throw new IllegalArgumentException( "'supplier' cannot be null"); }
		
		instanceSupplier = supplier;
	}
	
	
	
	/** Whether a supplier was set, so that instance() gives the engine. */
	public static boolean isInstalled()
	{
		return instanceSupplier != null;
	}
	
	
	
	public static Nia instance()
	{
		// Needs a supplier set beforehand, which isInstalled reports.
		return instanceSupplier.get();
	}
	
	
	
	private final NiaEngine core;
	private final ServiceManager service;
	private final NiaEnv env;
	private final DebugController debug;
	
	
	
	private Nia( NiaEnv config)
	{
		this.env = config;
		core = new NiaEngine( env);
		service = new ServiceManager( core);
		// In test mode the debug controller ignores Ctrl-Alt; otherwise Ctrl-Alt prints a marker
		// and runs the history store queue test.
		debug = env.isTestMode() ? new NullDebug( this) : new QueueDebug( this);
	}
	
	
	
	@Override public NiaService service()
	{
		return service;
	}
	
	
	
	@Override public NiaEnv env()
	{
		return env;
	}
	
	
	
	@Override public DebugController debug()
	{
		return debug;
	}
	

	
	@Override public void destroy()
	{
		Destroyables.silentDestroy( service);
		Destroyables.silentDestroy( core);
	}
	
	
	
	/**
	 * Package-private, so debug controllers reach the engine without a public getter.
	 */
	static NiaEngine coreOf( Nia nia)
	{
		return nia.core;
	}
	
	
	
	@DontObfuscate
	public final static class Factory 
	{
		public static Nia createInstance( NiaEnv config)
		{
			return new Nia( config);
		}
	}
}
