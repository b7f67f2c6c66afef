package com.ib.nia.env;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.model.task.TaskContext;

/**
 * Tracks the session that the engine runs in, and logs its start and end.
 */
public class EnvTracker implements Destroyable
{
	private final String sessionId;
	private final long started = System.currentTimeMillis();
	
	
	public EnvTracker( TaskContext context, String sessionId)
	{
		this.sessionId = sessionId;
		LogWriter.Info( this, "session started", sessionId, context.isEnabled() ? "enabled" : "disabled");
	}
	
	
	@Override public void destroy()
	{
		LogWriter.Info( this, "session ended", sessionId, (System.currentTimeMillis() - started) + " ms");
	}
}
