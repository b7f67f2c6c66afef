package com.ib.nia.control;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.LogWriter;

/**
 * Starts the engine's input and stops it again; outside test mode the engine starts it when it is
 * built.
 */
public class Lifecycle implements Destroyable
{
	private final InputController input;
	private boolean started;
	
	
	public Lifecycle( InputController input)
	{
		this.input = input;
	}
	
	
	public synchronized void start()
	{
		if (!started)
		{
			started = true;
			LogWriter.Info( this, "started");
		}
	}
	
	
	/** Stops the input, if it was started. */
	@Override public void destroy()
	{
		synchronized (this)
		{
			if (!started) {
				return; }
			started = false;
		}
		input.destroy();
	}
}
