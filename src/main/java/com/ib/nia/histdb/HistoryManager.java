package com.ib.nia.histdb;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.control.Controller;
import com.ib.nia.env.NiaEnv;

/**
 * Stand-in for the manager of the engine's history, which reads and writes the history store: it
 * is built and torn down with the engine.
 */
public class HistoryManager implements Destroyable
{
	private final Controller controller;
	private final HistoryStore store;
	private final NiaEnv config;
	
	
	public HistoryManager( Controller controller, HistoryStore store, NiaEnv config)
	{
		this.controller = controller;
		this.store = store;
		this.config = config;
	}
	
	
	@Override public void destroy()
	{
		LogWriter.Debug( this, "destroyed");
	}
}
