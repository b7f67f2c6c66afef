/*
 * Creates threads named from a fixed prefix plus a running counter, optionally placing them in a
 * given thread group.
 */
package com.ib.jolt.util.concurrent;

import com.ib.jolt.util.DontObfuscate;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@DontObfuscate
public final class PoolThreadFactory
	implements ThreadFactory
{
	private final AtomicInteger threadCounter = new AtomicInteger();
	private final ThreadGroup group;
	private final String namePrefix;
	
	
	
	public PoolThreadFactory( String namePrefix)
	{
		this( null, namePrefix);
	}
	
	
	
	public PoolThreadFactory( ThreadGroup group, String namePrefix)
	{
		this.group = group;
		this.namePrefix = namePrefix;
	}
	
	
	
	public Thread newThread( Runnable r)
	{
		// The counter is atomic, so concurrent callers get distinct numbers starting at 1: prefix
		// "io" gives io-1, then io-2.
		String name = namePrefix + "-" + threadCounter.incrementAndGet();
		return new Thread( group, r, name);
	}
}
