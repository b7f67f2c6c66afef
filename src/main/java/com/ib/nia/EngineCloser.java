package com.ib.nia;

import com.ib.jolt.util.Destroyable;

/**
 * Handed to the input controller: when the input ends it shuts the engine down, without stopping
 * the lifecycle or the input controller again.
 */
final class EngineCloser implements Destroyable
{
	private final NiaEngine engine;
	
	
	EngineCloser( NiaEngine engine)
	{
		this.engine = engine;
	}
	
	
	@Override public void destroy()
	{
		NiaEngine.shutdownCore( engine);
	}
}
