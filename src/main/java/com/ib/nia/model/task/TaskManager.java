package com.ib.nia.model.task;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.LogWriter;

/**
 * Stand-in for the engine's task manager, which runs the engine's tasks: it is built and torn
 * down with the engine.
 */
public class TaskManager implements Destroyable
{
	private final TaskContext context;
	
	
	public TaskManager( TaskContext context)
	{
		this.context = context;
	}
	
	
	@Override public void destroy()
	{
		LogWriter.Debug( this, "destroyed");
	}
}
