package com.ib.nia.refstore;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.env.EnvSettings;
import com.ib.nia.model.organizer.Organizer;
import com.ib.nia.model.task.TaskContext;

/**
 * Stand-in for the engine's store of reference data: it is built and torn down with the engine.
 */
public class RefStore implements Destroyable
{
	private final TaskContext context;
	private final Organizer organizer;
	private final EnvSettings settings;
	
	
	public RefStore( TaskContext context, Organizer organizer, EnvSettings settings)
	{
		this.context = context;
		this.organizer = organizer;
		this.settings = settings;
	}
	
	
	@Override public void destroy()
	{
		LogWriter.Debug( this, "destroyed");
	}
}
