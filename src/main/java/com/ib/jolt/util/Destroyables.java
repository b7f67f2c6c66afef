package com.ib.jolt.util;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for {@link Destroyable}s, and the collector that destroys a group of them together.
 */
@DontObfuscate
public final class Destroyables
{
	private Destroyables()
	{
	}
	
	
	
	/** Destroys the object, if it is not null, and logs instead of throwing. */
	public static void silentDestroy( Destroyable d)
	{
		if (d == null) {
			return; }
		try {
			d.destroy();
		}
		catch (RuntimeException e) {
			LogWriter.Warn( Destroyables.class, "destroy failed", d, e);
		}
	}
	
	
	/** Closes the object, if it is not null, and logs instead of throwing. */
	public static void silentClose( Closeable c)
	{
		if (c == null) {
			return; }
		try {
			c.close();
		}
		catch (Exception e) {
			LogWriter.Warn( Destroyables.class, "close failed", c, e);
		}
	}
	
	
	/** Destroys the object when it is a {@link Destroyable}; does nothing otherwise. */
	public static void destroyIfPossible( Object o)
	{
		if (o instanceof Destroyable) {
			silentDestroy( (Destroyable) o); }
	}
	
	
	public static Collector newCollector()
	{
		return new Collector();
	}
	
	
	
	/**
	 * What the users of a collector may do: add to it and ask whether it is gone. Anything added
	 * after the collector was destroyed is destroyed at once.
	 */
	public interface CollectorView
	{
		void add( Destroyable d);
		
		
		/** Stores the object under the key; an object stored under the same key before is destroyed. */
		void put( Object key, Destroyable d);
		
		
		/** Takes the object stored under the key out, destroying it when asked; returns it. */
		Destroyable remove( Object key, boolean destroy);
		
		
		boolean isDestroyed();
	}
	
	
	
	/**
	 * Owns a group of destroyables, each added one or stored under a key, and destroys them all,
	 * last added first, when it is destroyed.
	 */
	public static final class Collector
		implements CollectorView, Destroyable
	{
		private final List<Destroyable> m_items = new ArrayList<Destroyable>();
		private final Map<Object, Destroyable> m_keyed = new LinkedHashMap<Object, Destroyable>();
		private boolean m_destroyed;
		
		
		
		Collector()
		{
		}
		
		
		
		@Override public void add( Destroyable d)
		{
			if (d == null) {
				return; }
			synchronized (this) {
				if (!m_destroyed) {
					m_items.add( d);
					return;
				}
			}
			silentDestroy( d);
		}
		
		
		@Override public void put( Object key, Destroyable d)
		{
			Destroyable old;
			synchronized (this) {
				if (m_destroyed) {
					old = d;
				}
				else {
					old = d == null ? m_keyed.remove( key) : m_keyed.put( key, d);
					if (old == d) {
						old = null; }
				}
			}
			silentDestroy( old);
		}
		
		
		@Override public Destroyable remove( Object key, boolean destroy)
		{
			Destroyable old;
			synchronized (this) {
				old = m_keyed.remove( key);
			}
			if (destroy) {
				silentDestroy( old); }
			return old;
		}
		
		
		@Override public synchronized boolean isDestroyed()
		{
			return m_destroyed;
		}
		
		
		@Override public void destroy()
		{
			List<Destroyable> all;
			synchronized (this) {
				if (m_destroyed) {
					return; }
				m_destroyed = true;
				all = new ArrayList<Destroyable>( m_items);
				all.addAll( m_keyed.values());
				m_items.clear();
				m_keyed.clear();
			}
			for (int i = all.size() - 1; i >= 0; i--) {
				silentDestroy( all.get( i)); }
		}
	}
}
