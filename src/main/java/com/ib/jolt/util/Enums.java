package com.ib.jolt.util;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Set;

/**
 * Enum map and set factories.
 */
@DontObfuscate
public final class Enums
{
	private Enums()
	{
	}
	
	
	
	public static <E extends Enum<E>, V> EnumMap<E, V> newMap( Class<E> type)
	{
		return new EnumMap<E, V>( type);
	}
	
	
	@SafeVarargs
	public static <E extends Enum<E>> Set<E> asSet( E first, E... rest)
	{
		return EnumSet.of( first, rest);
	}
}
