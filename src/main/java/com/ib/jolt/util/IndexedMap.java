package com.ib.jolt.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Map kept in key order, whose keys can also be read as a list by position.
 */
@DontObfuscate
public class IndexedMap<K, V>
	extends TreeMap<K, V>
{
	private static final long serialVersionUID = 1L;
	
	
	
	public IndexedMap()
	{
	}
	
	
	public IndexedMap( Map<? extends K, ? extends V> map)
	{
		if (map != null) {
			putAll( map); }
	}
	
	
	
	/** The keys in ascending order. */
	public List<K> keys()
	{
		return new ArrayList<K>( keySet());
	}
}
