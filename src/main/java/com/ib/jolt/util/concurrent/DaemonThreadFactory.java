/*
 * Wraps another thread factory and marks every thread it returns as a daemon, so those threads do
 * not keep the JVM running on their own.
 */
package com.ib.jolt.util.concurrent;

import com.ib.jolt.util.DontObfuscate;

import java.util.concurrent.ThreadFactory;

@DontObfuscate
public final class DaemonThreadFactory
	implements ThreadFactory
{
	private final ThreadFactory delegate;
	
	
	
	public DaemonThreadFactory( ThreadFactory delegate)
	{
		this.delegate = delegate;
	}
	
	
	
	public Thread newThread( Runnable r)
	{
		Thread t = delegate.newThread( r);
		t.setDaemon( true);
		return t;
	}
}
