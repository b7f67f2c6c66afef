package com.ib.nia.histdb;

import com.ib.jolt.util.Destroyable;
import com.ib.nia.env.NiaEnv;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the engine's history store. Its writes go through one queue, on its own thread;
 * testQueue measures how long a task waits in that queue.
 */
public class HistoryStore implements Destroyable
{
	private final NiaEnv config;
	private final ExecutorService queue = Executors.newSingleThreadExecutor( r -> {
		Thread t = new Thread( r, "nia-history");
		t.setDaemon( true);
		return t;
	});
	
	
	public HistoryStore( NiaEnv config)
	{
		this.config = config;
	}
	
	
	/** Puts a task in the queue that prints how long it waited there. */
	public void testQueue()
	{
		final long queued = System.nanoTime();
		queue.execute( () -> System.out.println( "HistoryStore queue delay: " + (System.nanoTime() - queued) / 1000 + " us"));
	}
	
	
	@Override public void destroy()
	{
		queue.shutdown();
	}
}
