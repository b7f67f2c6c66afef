package com.ib.jolt.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Map factories and null-safe map helpers.
 */
@DontObfuscate
public final class Maps
{
	private Maps()
	{
	}
	
	
	
	public static <K, V> HashMap<K, V> newHashMap()
	{
		return new HashMap<K, V>();
	}
	
	
	/** A hash map sized to hold the expected number of entries without rehashing. */
	public static <K, V> HashMap<K, V> newHashMap( int expectedSize)
	{
		return new HashMap<K, V>( capacity( expectedSize));
	}
	
	
	public static <K, V> TreeMap<K, V> newTreeMap()
	{
		return new TreeMap<K, V>();
	}
	
	
	public static <K, V> ConcurrentHashMap<K, V> newConcurrentHashMap( int expectedSize)
	{
		return new ConcurrentHashMap<K, V>( capacity( expectedSize));
	}
	
	
	/** The map itself, or an empty unmodifiable map for null. */
	public static <K, V> Map<K, V> notNull( Map<K, V> map)
	{
		return map != null ? map : Collections.<K, V>emptyMap();
	}
	
	
	static int capacity( int expectedSize)
	{
		return Math.max( 16, (int) (Math.max( 0, expectedSize) / 0.75f) + 1);
	}
}
