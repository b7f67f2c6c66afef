package com.ib.jolt.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Null-safe collection helpers.
 */
@DontObfuscate
public final class MoreCollections
{
	private MoreCollections()
	{
	}
	
	
	
	/** The size of the collection; 0 for null. */
	public static int size( Collection<?> collection)
	{
		return collection == null ? 0 : collection.size();
	}
	
	
	/** Removes the elements that pass the predicate and returns the same collection. */
	public static <C extends Collection<T>, T> C removeAll( C collection, Predicate<? super T> predicate)
	{
		for (Iterator<T> it = collection.iterator(); it.hasNext();) {
			if (predicate.apply( it.next())) {
				it.remove(); }
		}
		return collection;
	}
}
