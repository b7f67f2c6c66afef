package com.ib.jolt.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Set factories and set arithmetic.
 */
@DontObfuscate
public final class Sets
{
	private Sets()
	{
	}
	
	
	
	public static <T> HashSet<T> newHashSet()
	{
		return new HashSet<T>();
	}
	
	
	/** A hash set sized to hold the expected number of elements without rehashing. */
	public static <T> HashSet<T> newHashSet( int expectedSize)
	{
		return new HashSet<T>( Maps.capacity( expectedSize));
	}
	
	
	public static <T> TreeSet<T> newTreeSet()
	{
		return new TreeSet<T>();
	}
	
	
	/** A new set holding the given elements in their order; null gives an empty set. */
	@SafeVarargs
	public static <T> Set<T> asSet( T... elements)
	{
		return elements == null ? new LinkedHashSet<T>() : new LinkedHashSet<T>( Arrays.asList( elements));
	}
	
	
	/** A new set of the elements of {@code a} that are not in {@code b}. */
	public static <T> Set<T> difference( Collection<? extends T> a, Collection<?> b)
	{
		Set<T> result = new LinkedHashSet<T>( a);
		result.removeAll( b);
		return result;
	}
	
	
	/** The set itself, or an empty unmodifiable set for null. */
	public static <T> Set<T> notNull( Set<T> set)
	{
		return set != null ? set : Collections.<T>emptySet();
	}
}
